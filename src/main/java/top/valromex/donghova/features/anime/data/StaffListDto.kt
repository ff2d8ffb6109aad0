/*
 * Decodes a response envelope holding a success flag and staff entries.
 */
package top.valromex.donghova.features.anime.data

import kotlinx.serialization.Serializable

/**
 * A missing data key gives an empty list, not null.
 */
@Serializable
data class StaffListDto(
    val success: Boolean? = null,
    val data: List<StaffDto> = emptyList(),
)
