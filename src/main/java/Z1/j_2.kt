package Z1

import android.graphics.Bitmap

/**
 * Like i_2, but storing also takes the caller-supplied size of the entry.
 */
interface j_2 {
    /** Stores a bitmap with its extras and [size] under [key]. */
    fun c(key: a_2, bitmap: Bitmap, extras: Map<String, String>, size: Int)

    /** Returns the value stored under [key]. */
    fun a(key: a_2): b_2?

    /** Trims the cache for the given memory [level]. */
    fun b(level: Int)
}
