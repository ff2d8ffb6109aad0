/*
 * Composable block that emits a box over a colored background with the c0.p_2.a shape. Inside the
 * box it passes expanded, an enter transition, an exit transition and the wrapped
 * AnimatedContentLambda to androidx.compose.animation.a_2.b. The box opens with the same node
 * setup steps used by SurfaceContentLambda, and composer.G() is called once at the end.
 */
package app.player.episodes

import n.F0_2

class AnimatedPanelLambda(
    private val expanded: Boolean,
    private val episodes: EpisodeListState,
    private val selection: EpisodeController,
    private val title: String,
    private val subtitle: String,
    private val onDismiss: () -> Unit,
    private val onSelect: (Any?) -> Unit,
) : (m.w_2, J.t_2, Int) -> Unit {

    override fun invoke(scope: m.w_2, composer: J.t_2, changed: Int) {
        val backgroundColor = c0.p_2.d(3423012882L)
        val shape: F0.G_2 = c0.p_2.a
        val background = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.e0_2.c,
            backgroundColor,
            shape
        )
        val boxPolicy = androidx.compose.foundation.layout.s_2.e(V.b_2.e, false)
        val keyHash = composer.C()
        val locals = composer.y()
        val materialized = V.r_2.c(composer, background)
        val factory = u0.k_2.b
        // If composer.t() is null, J.d_2.z() runs and a NullPointerException is thrown before any
        // node is set up.
        if (composer.t() == null) {
            J.d_2.z()
            throw NullPointerException()
        }
        composer.r()
        if (composer.m()) {
            composer.v(factory)
        } else {
            composer.z()
        }
        val setPolicy = u0.k_2.e
        J.d_2.L(setPolicy, composer, boxPolicy)
        val setLocals = u0.k_2.d
        J.d_2.L(setLocals, composer, locals)
        val setHash = u0.k_2.f
        if (composer.m() || !(composer.g() == keyHash)) {
            b0.e_2.w(keyHash, composer, keyHash, setHash)
        }
        val setModifier = u0.k_2.c
        J.d_2.L(setModifier, composer, materialized)
        // Enter combines two transitions, both built from a spec with 200, while every exit spec
        // below uses 120 instead.
        val enter = app.player.G_2.c(n.d_2.c(200, 6, null))
            .a(app.player.G_2.a(n.d_2.c(200, 6, null), 2))
        val exitSpec: F0_2 = n.d_2.c(120, 6, null)
        val origin = c0.c0_2.b
        val exitField = app.player.M_2.b
        // Exit scales to 0.96 around origin with the 120 spec; the scale is packed through m.j0_2
        // into M_2 and combined with G_2.b's own 120 transition.
        val scale = app.player.Y_2(0.96f, origin, exitSpec)
        val transitionData = m.j0_2(null, null, null, scale, null, 55)
        val exit = app.player.M_2(transitionData).a(app.player.G_2.b(n.d_2.c(120, 6, null), 2))
        // The constructor order shifts the callbacks: onDismiss fills AnimatedContentLambda's
        // onSelect slot and onSelect fills its onClick slot.
        val content = R.c_2.c(
            1842583483,
            AnimatedContentLambda(episodes, selection, title, subtitle, onDismiss, onSelect),
            composer
        )
        androidx.compose.animation.a_2.b(
            expanded,
            null,
            enter,
            exit,
            null,
            content,
            composer,
            200064,
            18
        )
        composer.G()
    }
}
