package Z

import N0.b_2
import N0.n_2

/**
 * Provides density, layout direction and a packed size value.
 */
interface a_2 {
    val density: b_2

    val layoutDirection: n_2

    /**
     * Callers must unpack the size from this single Long value.
     */
    fun z(): Long
}
