package Z1

import android.graphics.Bitmap

/**
 * Unlike c_2, storing takes bitmap and extras separately rather than a b_2.
 */
interface i_2 {
    /** Stores a bitmap with its extras under [key]. */
    fun k(key: a_2, bitmap: Bitmap, extras: Map<String, String>)

    /** Returns the value stored under [key]. */
    fun a(key: a_2): b_2?

    /** Trims the cache for the given memory [level]. */
    fun b(level: Int)
}
