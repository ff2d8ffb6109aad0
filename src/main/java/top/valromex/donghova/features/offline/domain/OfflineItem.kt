/*
 * Holds one serializable offline media record whose cache key, unless given, is computed from
 * name, size and modified time at construction. So later changes made with copy keep the old key.
 * The derived properties only read ref and title.
 */
package top.valromex.donghova.features.offline.domain

import kotlinx.serialization.Serializable
import app.media.MediaFileUtils
import media.SpeedChange

/** Per-item offline record. */
@Serializable
data class OfflineItem(
    override val id: String,
    val name: String,
    val ref: String = "",
    val size: Long = 0,
    val modified: Long = 0,
    val subs: List<OfflineSubRef> = emptyList(),
    val folder: String? = null,
    val folderRef: String? = null,
    val path: String? = null,
    // Defaults to a key derived from name, size and modified.
    val key: String = MediaFileUtils.buildCacheKey(name, size, modified),
    val duration: Double = 0.0,
    val title: String? = null,
) : SpeedChange {
    /** Display name: [title] when present and not blank, [name] otherwise. */
    val label: String get() = title?.takeIf { it.isNotBlank() } ?: name

    /** True when no [ref] is set. */
    val needsFile: Boolean get() = ref.isEmpty()
    val isUrl: Boolean get() = ref.startsWith("http://", true) || ref.startsWith("https://", true)
}
