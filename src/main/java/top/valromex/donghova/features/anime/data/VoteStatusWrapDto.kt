package top.valromex.donghova.features.anime.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The signed-in user's favorite flag for one anime; data is null when the server sends
 * none.
 */
@Serializable
data class VoteStatusWrapDto(
    val success: Boolean? = null,
    val data: VoteStatusDto? = null,
)

@Serializable
data class VoteStatusDto(
    @SerialName("is_favorite") val isFavorite: Boolean = false,
)
