/*
 * Reply of affiliates/me; the account payload is kept as untyped JSON, null when absent.
 */
package top.valromex.donghova.features.affiliate.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class AffiliateWrap(
    val success: Boolean? = null,
    val data: JsonElement? = null,
)
