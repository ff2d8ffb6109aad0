/*
 * Wraps an any-keyed map as a tags value with map-based equality, hashing and toString; b is a
 * shared empty instance.
 */
package b2

class s_2(@JvmField val a: Map<Any, Any?>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is s_2 && a == other.a
    }

    override fun hashCode(): Int = a.hashCode()

    override fun toString(): String = "Tags(tags=$a)"

    companion object {
        @JvmField
        val b = s_2(emptyMap())
    }
}
