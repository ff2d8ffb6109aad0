/*
 * Records a recently played offline item with its playback progress.
 */
package top.valromex.donghova.features.offline.domain

import kotlinx.serialization.Serializable

@Serializable
data class RecentItem(
    val id: String,
    val item: OfflineItem,
    val position: Double = 0.0,
    val duration: Double = 0.0,
    val at: Long = 0L,
) {
    /**
     * Read from the wrapped item on each access.
     */
    val folder: String? get() = item.folder
}
