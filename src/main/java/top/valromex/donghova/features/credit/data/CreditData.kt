/*
 * Nested credit payload whose balance_seconds defaults to zero when the key is absent.
 */
package top.valromex.donghova.features.credit.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreditData(
    @SerialName("balance_seconds")
    val balanceSeconds: Long = 0L,
)
