package top.valromex.donghova.features.tvchannels.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The live channels in display order; an absent data field decodes as an empty list.
 */
@Serializable
data class TvChannelListDto(
    val success: Boolean? = null,
    val data: List<TvChannelDto> = emptyList(),
)

@Serializable
data class TvChannelDto(
    val id: String? = null,
    val slug: String? = null,
    val name: String? = null,
    val logo: String? = null,
    @SerialName("stream_url") val streamUrl: String? = null,
)
