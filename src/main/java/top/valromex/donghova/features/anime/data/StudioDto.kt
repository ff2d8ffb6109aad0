/*
 * One studio, decoded by its name alone; an absent name gives null.
 */
package top.valromex.donghova.features.anime.data

import kotlinx.serialization.Serializable

@Serializable
data class StudioDto(
    val name: String? = null,
)
