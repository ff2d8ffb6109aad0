/*
 * Every episode alert of the user; a missing data key decodes as an empty list.
 */
package top.valromex.donghova.features.episodealert.data

import kotlinx.serialization.Serializable

@Serializable
data class EpisodeAlertListResponse(
    val success: Boolean? = null,
    val data: List<EpisodeAlertDto> = emptyList(),
)
