/*
 * Draw or layer callback whose kind picks the receiver type; kind 0 casts the receiver to c0.E_2
 * and any other kind to e0.c_2, so a receiver of the other type throws ClassCastException.
 */
package app.player.episodes

/**
 * Kind 0 passes [alpha] to a graphics layer; any other kind draws the content
 * and then a two-stop gradient rectangle over it.
 */
class FadeLambda(
    private val alpha: Float,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val layer = receiver as c0.E_2
                layer.c(alpha)
            }

            else -> {
                val scope = receiver as e0.c_2
                scope.g1()
                // The gradient runs from position 1 - alpha to 1. With alpha 0.25 it starts at
                // 0.75, so a larger alpha starts it earlier.
                val startStop = 1f - alpha
                val startValue = c0.u_2.b
                val startColor = c0.u_2(startValue)
                val endStop = 1f
                val endValue = c0.u_2.f
                val endColor = c0.u_2(endValue)
                val stops = arrayOf(
                    Pair(startStop, startColor),
                    Pair(endStop, endColor)
                )
                val brush = F0.G_2.n(stops)
                e0.f_2.g0(scope, brush, 0L, 0L, 0f, null, 62)
            }
        }
    }
}
