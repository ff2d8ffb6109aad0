/*
 * Reads text values from a settings JSON map, including a maintenance flag.
 */
package top.valromex.donghova.features.maintenance.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

@Serializable
data class PublicSettingsDto(
    val data: Map<String, JsonElement> = emptyMap(),
) {
    /**
     * JSON true or the string "true" both match; a missing key or other value gives false.
     */
    val maintenance: Boolean
        get() = value("maintenance_mode") == "true"

    /**
     * Objects and arrays give null, but a JSON null gives the text "null".
     */
    fun value(key: String): String? =
        (data[key] as? JsonPrimitive)?.content
}
