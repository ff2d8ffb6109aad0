/*
 * Serializable links payload; if the items or quota fields are absent, they default to an empty
 * list and null.
 */
package top.valromex.donghova.features.downloads.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class LinksDataDto(
    val items: List<LinkResultDto> = emptyList(),
    val quota: QuotaDto? = null
)
