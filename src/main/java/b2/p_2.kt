/*
 * Wraps a string-keyed map as a parameters value with map-based equality and hashing. Iteration
 * yields a fresh list of key-value pairs, and f is a shared empty instance.
 */
package b2

class p_2(@JvmField val e: Map<String, Any?>) : Iterable<Pair<String, Any?>> {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is p_2 && e == other.e
    }

    override fun hashCode(): Int = e.hashCode()

    override fun iterator(): Iterator<Pair<String, Any?>> {
        return e.map { (key, value) -> key to value }.iterator()
    }

    override fun toString(): String = "Parameters(entries=$e)"

    companion object {
        @JvmField
        val f = p_2(emptyMap())
    }
}
