package Z1

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A cache key made of a string [key] and [extras] that tell otherwise equal keys apart.
 */
@Parcelize
data class a_2(
    val key: String,
    val extras: Map<String, String>,
): Parcelable {
    /**
     * Prints as Key(...) instead of the data class's default a_2(...) form.
     */
    override fun toString(): String = "Key(key=$key, extras=$extras)"
}
