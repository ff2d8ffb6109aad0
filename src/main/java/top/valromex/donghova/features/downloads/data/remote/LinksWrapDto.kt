/*
 * Serializable response envelope whose success flag and LinksDataDto data are both nullable and
 * default to null when absent.
 */
package top.valromex.donghova.features.downloads.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class LinksWrapDto(
    val success: Boolean? = null,
    val data: LinksDataDto? = null
)
