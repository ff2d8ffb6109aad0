/*
 * Places every non-null item at the offset that placement's alignment computes from the item's
 * size and the width by height area, in left-to-right direction.
 */
package app.player

class ItemPlacer(
    val items: Array<s0.i0_2?>,
    val placement: m.i_2,
    val width: Int,
    val height: Int,
) : (s0.h0_2) -> Unit {
    override fun invoke(scope: s0.h0_2) {
        for (item in items) {
            if (item != null) {
                val offset = placement.a.b.a(
                    kotlin.collections.B_2.d(item.e, item.f_3),
                    kotlin.collections.B_2.d(width, height),
                    N0.n_2.Ltr,
                )
                // The packed offset holds x in the high 32 bits and y in the low 32, so (3 shl 32)
                // or 7 places the item at x 3, y 7.
                s0.h0_2.d(scope, item, (offset shr 32).toInt(), (offset and 4294967295L).toInt())
            }
        }
    }
}
