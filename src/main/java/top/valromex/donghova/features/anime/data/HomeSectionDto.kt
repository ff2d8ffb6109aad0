/*
 * Models one homepage section for kotlinx.serialization, keeping items as an untyped JsonElement
 * so any JSON shape decodes.
 */
package top.valromex.donghova.features.anime.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Decoding fails without section_key or section_type; other fields fall back to null.
 */
@Serializable
data class HomeSectionDto(
    @SerialName("section_key") val sectionKey: String,
    @SerialName("section_type") val sectionType: String,
    val title: String? = null,
    val subtitle: String? = null,
    val icon: String? = null,
    val items: JsonElement? = null
)
