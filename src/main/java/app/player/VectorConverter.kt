/*
 * Converts values by kind, and the companion keeps one shared instance per kind. Kinds 2 and 3
 * translate between a packed c0.c0_2 and an n.n_2 pair. Kinds 4 and 5 check that the input is a
 * u0_2 and then ignore it.
 */
package app.player

import n.u0_2

class VectorConverter(
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Any input that is not a Boolean throws.
            0 -> value as Boolean
            1 -> value
            2 -> {
                // The packed value is split by c0_2's b and c into the pair's first and second
                // floats.
                val packed = (value as c0.c0_2).a
                n.n_2(c0.c0_2.b(packed), c0.c0_2.c(packed))
            }
            3 -> {
                val vector = value as n.n_2
                val x = vector.a
                val y = vector.b
                // x in the high 32 bits, y in the low 32 bits
                c0.c0_2(
                    (x.toRawBits().toLong() shl 32)
                        or (y.toRawBits().toLong() and 0xffffffffL)
                )
            }
            4 -> {
                value as u0_2<*>
                n.d_2.b(7, null)
            }
            else -> {
                value as u0_2<*>
                app.player.G_2.c
            }
        }
    }

    companion object {
        @JvmField
        val booleanIdentity = VectorConverter(0)

        @JvmField
        val identity = VectorConverter(1)

        @JvmField
        val offsetToVector = VectorConverter(2)

        @JvmField
        val vectorToOffset = VectorConverter(3)

        @JvmField
        val defaultSpec = VectorConverter(4)

        @JvmField
        val fallbackSpec = VectorConverter(5)
    }
}
