/*
 * Holds one anime type record decoded by kotlinx.serialization, mapping snake_case JSON keys onto
 * Kotlin properties.
 */
package top.valromex.donghova.features.anime.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding succeeds when any key is absent.
 */
@Serializable
data class AnimeTypeDto(
    val id: String? = null,
    val key: String = "",
    val label: String = "",
    @SerialName("label_en") val labelEn: String? = null,
    val icon: String? = null,
    @SerialName("sort_order") val sortOrder: Int = 0,
    @SerialName("anime_count") val animeCount: Int? = null,
)
