/*
 * Holds a site configuration payload as untyped JSON, which is null when the data field is absent.
 */
package top.valromex.donghova.features.content.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class SiteConfigResponse(
    val data: JsonElement? = null,
)
