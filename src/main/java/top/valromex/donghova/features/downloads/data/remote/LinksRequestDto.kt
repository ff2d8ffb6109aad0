/*
 * Serializable request body listing link request items; the items field has no default, so it must
 * always be supplied.
 */
package top.valromex.donghova.features.downloads.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class LinksRequestDto(
    val items: List<LinkRequestItemDto>
)
