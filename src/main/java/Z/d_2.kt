package Z

import B.i0_2
import G3.l_2
import N0.b_2

/**
 * A [b_2] that reads its values from the current [a_2] held in [e].
 */
class d_2 : b_2 {
    var e: a_2 = i_2.e

    /** The [i0_2] most recently created by [d]. */
    var f: i0_2? = null

    /**
     * Each call replaces f, so only the latest scope is kept.
     */
    fun d(block: l_2): i0_2 {
        val scope = i0_2()
        scope.e = block
        f = scope
        return scope
    }

    /**
     * Reads through e at every access, never cached.
     */
    override val density: Float
        get() = e.density.density

    override fun w0(): Float = e.density.w0()
}
