/*
 * Holds serializable playlist preferences, keeping the sort as a plain string.
 */
package top.valromex.donghova.features.offline.domain

import app.media.PlaylistSort
import kotlinx.serialization.Serializable

@Serializable
data class PlaylistPrefs(
    val sort: String = "queue",
    val desc: Boolean = false,
    val group: Boolean = false,
    val autoRemoveWatched: Boolean = false,
    val skipWatched: Boolean = false,
) {
    /**
     * Unknown or stale sort strings fall back to Queue instead of failing.
     */
    val sortKey: PlaylistSort get() = PlaylistSort.entries.find { it.value == sort } ?: PlaylistSort.Queue
}
