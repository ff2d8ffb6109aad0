/*
 * Asks layout.b for the position of an item of the item's own size within offset, left-to-right,
 * and places the item there through s0.h0_2.e.
 */
package app.player

class PositionLambda(
    val layout: m.p_2,
    val item: s0.i0_2,
    val offset: Long
) : (s0.h0_2) -> Unit {
    override fun invoke(scope: s0.h0_2) {
        val pivotOffset = layout.b.a(
            kotlin.collections.B_2.d(item.e, item.f_3),
            offset,
            N0.n_2.Ltr
        )
        s0.h0_2.e(scope, item, pivotOffset)
    }
}
