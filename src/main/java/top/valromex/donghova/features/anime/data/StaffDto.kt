/*
 * Decodes one staff entry from JSON via kotlinx.serialization, mapping snake_case keys such as
 * name_en onto camelCase properties.
 */
package top.valromex.donghova.features.anime.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a key that is absent still decodes.
 */
@Serializable
data class StaffDto(
    val id: String? = null,
    val name: String? = null,
    @SerialName("name_en") val nameEn: String? = null,
    val role: String? = null,
    @SerialName("role_en") val roleEn: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
)
