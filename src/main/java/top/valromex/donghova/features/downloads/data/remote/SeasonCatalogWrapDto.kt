/*
 * Response envelope holding a success flag and season catalog, each null when its key is absent.
 */
package top.valromex.donghova.features.downloads.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class SeasonCatalogWrapDto(
    val success: Boolean? = null,
    val data: SeasonCatalogDto? = null
)
