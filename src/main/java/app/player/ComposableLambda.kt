/*
 * Replays a stored call to androidx.compose.animation.a_2.c with the saved state, modifier, enter,
 * exit and content, and the composer given at invoke time.
 */
package app.player

import n.z0_2

class ComposableLambda(
    val state: z0_2,
    val modifier: V.p_2,
    val enter: app.player.L_2,
    val exit: app.player.M_2,
    val content: R.b_2,
    val changed: Int
) : (J.t_2, Int) -> Unit {
    override fun invoke(p1: J.t_2, p2: Int) {
        // The incoming p2 is ignored, and the stored changed value with its lowest bit set is used
        // instead.
        val updated = J.d_2.P(changed or 1)
        androidx.compose.animation.a_2.c(
            state,
            modifier,
            enter,
            exit,
            content,
            p1,
            updated
        )
    }
}
