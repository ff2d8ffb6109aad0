package Z1

import android.graphics.Bitmap

/**
 * A cached value.
 *
 * @property bitmap The cached bitmap.
 * @property extras Metadata stored alongside the bitmap.
 */
data class b_2(
    val bitmap: Bitmap,
    val extras: Map<String, String>,
) {
    /**
     * Prints as Value(...) instead of the data class's default b_2(...) form.
     */
    override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
}
