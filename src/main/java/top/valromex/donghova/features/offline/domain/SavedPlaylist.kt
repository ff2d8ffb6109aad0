/*
 * Declares a serializable, named list of offline items with timestamps and an optional currentId.
 */
package top.valromex.donghova.features.offline.domain

import kotlinx.serialization.Serializable

/**
 * Defaults let saved data without the later fields still decode.
 */
@Serializable
data class SavedPlaylist(
    val id: String,
    val name: String,
    val createdAt: Long = 0,
    val updatedAt: Long = 0,
    val currentId: String? = null,
    val items: List<OfflineItem> = emptyList(),
)
