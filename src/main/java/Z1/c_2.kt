package Z1

/**
 * A cache of [b_2] values stored under [a_2] keys.
 */
interface c_2 {
    /** Stores [value] under [key]. */
    fun c(key: a_2, value: b_2)

    /** Returns the value stored under [key]. */
    fun a(key: a_2): b_2?

    /** Trims the cache for the given memory [level]. */
    fun b(level: Int)
}
