package top.valromex.donghova.features.player.data

import kotlinx.serialization.Serializable

// ====== DTOs matching API ======

@Serializable
data class EpisodeWrapDto(
    val success: Boolean? = null,
    val data: EpisodeDto? = null,
)
