/*
 * Emits a Row whose children are the formatted durationMs, a Box holding a bar with a two-colour
 * gradient border, and the formatted position from positionState. Each node is opened, then given
 * its measure policy, locals, key hash and modifier through shared setter references, then filled,
 * then closed with composer.G(). The Box opens and closes inside the Row, so the two G() calls
 * must stay in that order.
 */
package app.media.ui

import J.H0_2
import J.t_2
import L1.S_2
import L1.T_2

import androidx.compose.foundation.layout.Y_2
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.c0_2

import app.theme.ThemeColors

import c0.u_2

import o3.e0_2

import util.formatTime

class DurationLabel(
    private val durationMs: Long,
    private val spacing: Float,
    private val positionState: H0_2,
) : G3.p_2 {
    override fun invoke(p0: Any?, p1: Any?): Any {
        val composer = p0 as t_2
        // The body is skipped only when the low two bits of p1 are 2 and composer.s() is true. For
        // example, p1 = 6 gives 6 and 3 = 2 and may skip, while p1 = 7 gives 3 and always
        // rebuilds.
        if (((p1 as Number).toInt() and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            // Row node holding the duration text, the gradient bar and the position text
            val verticalAlignment = V.b_2.k
            val horizontalArrangement = androidx.compose.foundation.layout.k_2.g(14)
            val rowModifier = V.o_2.a
            val rowPolicy = Y_2.b(horizontalArrangement, verticalAlignment, composer, 54)
            val rowKeyHash = composer.C()
            val rowLocals = composer.y()
            val rowMaterialized = V.r_2.c(composer, rowModifier)
            val nodeFactory = u0.k_2.b
            // A null composer.t() is fatal: J.d_2.z() runs, then a NullPointerException is thrown
            // before any node is opened.
            if (composer.t() == null) {
                J.d_2.z()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.v(nodeFactory)
            } else {
                composer.z()
            }
            val setMeasurePolicy = u0.k_2.e
            J.d_2.K(setMeasurePolicy, composer, rowPolicy)
            val setLocals = u0.k_2.d
            J.d_2.K(setLocals, composer, rowLocals)
            val setKeyHash = u0.k_2.f
            // The hash is written only on the m() path or when composer.g() differs from the
            // captured one, so an unchanged hash is left alone.
            if (composer.m() || composer.g() != rowKeyHash) {
                androidx.recyclerview.widget.e_2.u(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = u0.k_2.c
            J.d_2.K(setModifier, composer, rowMaterialized)
            val durationText = formatTime(durationMs)
            val localTypography = T_2.a
            // Both texts use the m field of the same typography local. The duration passes u_2.c
            // and 384, where the position passes ThemeColors.textAccent and 0.
            val durationStyle = (composer.K(localTypography) as S_2).m
            L1.Q_2.b(
                durationText, null, u_2.c, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                durationStyle, composer, 384, 0, 65530,
            )

            // Box node wrapping the gradient bar
            val boxModifier = androidx.compose.foundation.a_2.b(
                a.a_2.h(c0_2.c(a0_2.a(), 8), A.f_2.a()),
                c0.p_2.c(1157627903),
                c0.p_2.a,
            )
            val boxPolicy = androidx.compose.foundation.layout.p_2.e(V.b_2.a, false)
            val boxKeyHash = composer.C()
            val boxLocals = composer.y()
            val boxMaterialized = V.r_2.c(composer, boxModifier)
            if (composer.t() == null) {
                J.d_2.z()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.v(nodeFactory)
            } else {
                composer.z()
            }
            J.d_2.K(setMeasurePolicy, composer, boxPolicy)
            J.d_2.K(setLocals, composer, boxLocals)
            if (composer.m() || composer.g() != boxKeyHash) {
                androidx.recyclerview.widget.e_2.u(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            J.d_2.K(setModifier, composer, boxMaterialized)
            val barModifier = c0_2.b(c0_2.b, spacing)
            val borderColors = arrayOf(
                u_2(ThemeColors.gradientStart),
                u_2(ThemeColors.gradientEnd),
            )
            androidx.compose.foundation.layout.p_2.a(
                androidx.compose.foundation.a_2.a(
                    barModifier,
                    E4.c_2.j(14, kotlin.collections.n_2.N(*borderColors)),
                ),
                composer,
                0,
            )
            // Closes the Box, so the position text below becomes the Row's third child rather than
            // a second child of the Box.
            composer.G()

            // positionState is read during this invoke, so the label shows the position held at
            // that moment.
            val positionText = formatTime(positionState.a())
            val positionStyle = (composer.K(localTypography) as S_2).m
            L1.Q_2.b(
                positionText, null, ThemeColors.textAccent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                positionStyle, composer, 0, 0, 65530,
            )
            composer.G()
        }
        return e0_2.a
    }
}
