package top.valromex.donghova.features.anime.data

import kotlinx.serialization.Serializable

// -------- 投票 --------
@Serializable
data class VoteResultDto(
    val likes: Int = 0,
    val dislikes: Int = 0
)
