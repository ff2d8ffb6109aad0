/*
 * Composable row content that picks a gradient or solid background. It builds a modifier from that
 * background, the 22 size value and a graphics layer driven by primary2. It then emits a row node
 * holding the optional icon and the text in the current typography style. All of this runs only
 * when the check on changed calls for it; otherwise composer.w() is called instead.
 */
package app.player.episodes

import app.ui.theme.AppColors

/**
 * Surface content: a row with an optional [icon] and a [text] label over a gradient
 * or solid background; [primary2] is passed to a graphics layer.
 */
class SurfaceContentLambda(
    val useGradient: Boolean,
    val primary2: Float,
    val icon: i0.e_2?,
    val text: String,
) : Function3<androidx.compose.foundation.layout.w_2, J.t_2, Int, Unit> {
    override fun invoke(surfaceScope: androidx.compose.foundation.layout.w_2, composer: J.t_2, changed: Int) {
        // Masking changed with 0x11 and comparing the result to 16 is the first part of the test;
        // when it matches and composer.s() is true, the else branch runs.
        if ((changed and 0x11) != 16 || !composer.s()) {
            val base = V.o_2.a
            val background: V.p_2
            // useGradient changes only the background; layout, layer and content are the same in
            // both modes.
            if (useGradient) {
                val colors = arrayOf(
                    c0.u_2(AppColors.gradientStart),
                    c0.u_2(AppColors.gradientEnd)
                )
                background = androidx.compose.foundation.a_2.a(
                    base,
                    F0.G_2.j(14, colors.asList())
                )
            } else {
                background = androidx.compose.foundation.a_2.b(
                    base,
                    AppColors.surface,
                    c0.p_2.a
                )
            }
            // The same 22 value sizes the surface modifier and the icon, so changing it here
            // changes both.
            val size = 22f
            var mod = androidx.compose.foundation.layout.m_2.i(background, size, 10)
            val layer = androidx.compose.ui.graphics.a_2.a(
                base,
                FadeLambda(primary2, 0)
            )
            mod = mod.k(layer)
            val alignment = V.b_2.k
            val spacing = 8f
            val arrangement = androidx.compose.foundation.layout.l_2.g(spacing)
            val rowPolicy = androidx.compose.foundation.layout.a0_2.b(arrangement, alignment, composer, 54)
            val keyHash = composer.C()
            val locals = composer.y()
            val materialized = V.r_2.c(composer, mod)
            val factory = u0.k_2.b
            // If composer.t() is null, J.d_2.z() runs and a NullPointerException is thrown, so
            // nothing below is reached.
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
            J.d_2.L(setPolicy, composer, rowPolicy)
            val setLocals = u0.k_2.d
            J.d_2.L(setLocals, composer, locals)
            val setHash = u0.k_2.f
            // setHash is applied only when composer.m() is true or composer.g() differs from
            // keyHash.
            if (composer.m() || !(composer.g() == keyHash)) {
                b0.e_2.w(keyHash, composer, keyHash, setHash)
            }
            val setModifier = u0.k_2.c
            J.d_2.L(setModifier, composer, materialized)
            // This J call and the A call after the icon enclose the optional icon, so the two stay
            // paired whether or not icon is null.
            composer.J(1317799178)
            val icon = icon
            if (icon != null) {
                L1.r_2.a(
                    icon,
                    null,
                    androidx.compose.foundation.layout.e0_2.f(base, size),
                    0L,
                    composer,
                    432,
                    8
                )
            }
            composer.A()
            val typographyKey = L1.T_2.a
            // The text style is read through composer.K with the L1.T_2.a key during composition
            // rather than passed in.
            val textStyle = (composer.K(typographyKey) as L1.S_2).m
            L1.Q_2.b(
                text,
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                textStyle,
                composer,
                0,
                0,
                65534
            )
            composer.G()
        } else {
            composer.w()
        }
    }
}
