/*
 * Holds a drawable, the k_2 that a() returns, and five further values as an l_2 subclass. Equality
 * compares fields one by one, and the hash is built by repeated multiply-by-31 folding.
 */
package b2

import android.graphics.drawable.Drawable

class r_2(
    @JvmField val a: Drawable,
    @JvmField val b: k_2,
    @JvmField val c: T1.f_2,
    @JvmField val d: Z1.a_2?,
    @JvmField val e: String?,
    @JvmField val f: Boolean,
    @JvmField val g: Boolean,
) : l_2() {

    override fun a(): k_2 = b

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is r_2) {
            if (a == other.a) {
                // Field c is compared by identity while every other field uses equals, so two
                // equal but distinct c values make the results unequal.
                if (b == other.b && c === other.c && d == other.d &&
                    e == other.e && f == other.f && g == other.g
                ) {
                    return true
                }
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var result = a.hashCode() * 31
        result = (b.hashCode() + result) * 31
        result = (c.hashCode() + result) * 31
        result = (result + (d?.hashCode() ?: 0)) * 31
        val withFlag = androidx.recyclerview.widget.e_2.f((result + (e?.hashCode() ?: 0)) * 31, 31, f)
        return g.hashCode() + withFlag
    }
}
