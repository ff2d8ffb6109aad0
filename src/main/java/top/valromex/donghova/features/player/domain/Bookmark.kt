/*
 * Holds one serializable bookmark: an id, a video position and an optional note used for its
 * label.
 */
package top.valromex.donghova.features.player.domain

import kotlinx.serialization.Serializable

// ───────────────────────── بوک‌مارک (نشانک) ─────────────────────────

/**
 * یک نشانک داخل پخش‌کننده. هر نشانک یک لحظه‌ی مشخص از ویدئو را با یک یادداشت ذخیره می‌کند.
 */
@Serializable
data class Bookmark(
    val id: String,
    val atMs: Long,
    val note: String = "",
    val createdAt: Long = 0L,
) {
    /**
     * Blank notes show the default name.
     */
    val label: String get() = note.ifBlank { "نشانه" }
}
