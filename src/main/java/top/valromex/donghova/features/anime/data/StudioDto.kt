package top.valromex.donghova.features.anime.data

import kotlinx.serialization.Serializable

@Serializable
data class StudioDto(
    val id: String? = null,
    val name: String? = null,
)
