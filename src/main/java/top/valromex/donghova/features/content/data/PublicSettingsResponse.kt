/*
 * Deserializes a settings payload whose data object maps keys to arbitrary JSON values, and falls
 * back to an empty map when data is absent.
 */
package top.valromex.donghova.features.content.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * The strings view is a getter, so it rebuilds its map on every access.
 */
@Serializable
data class PublicSettingsResponse(
    val data: Map<String, JsonElement> = emptyMap(),
) {
    /** Primitive entries of [data] mapped to their string content; other elements are skipped. */
    val strings: Map<String, String>
        get() = data.mapNotNull { (key, value) ->
            (value as? JsonPrimitive)?.let { key to it.content }
        }.toMap()
}
