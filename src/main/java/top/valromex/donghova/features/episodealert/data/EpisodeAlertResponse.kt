/*
 * Reply of enabling, disabling or reading one anime's episode alert; the payload is kept as untyped JSON.
 */
package top.valromex.donghova.features.episodealert.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class EpisodeAlertResponse(
    val success: Boolean? = null,
    val data: JsonElement? = null,
)
