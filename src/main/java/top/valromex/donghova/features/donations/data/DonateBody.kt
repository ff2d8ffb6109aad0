/*
 * Holds the donation request sent as JSON, giving three fields snake_case keys.
 */
package top.valromex.donghova.features.donations.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Callers may leave out method, which then holds an empty string.
 */
@Serializable
data class DonateBody(
    @SerialName("donor_name") val donorName: String,
    @SerialName("amount_toman") val amountToman: Long,
    val message: String,
    @SerialName("is_anonymous") val isAnonymous: Boolean,
    val method: String = "",
)
