/*
 * Builds the inside of a button as a function object; DialogComponents.showButton creates it with
 * its resolved enabled, focused, icon and text values. invoke either returns early on the changed
 * flags or emits a row, then a box holding the icon if the value in modifier is non-null, then the
 * label text. Each node goes through the same sequence of composer calls and is closed innermost
 * first. The enabled and focused flags only matter together: when both are true, the row gets a
 * background built from blueLight and ivoryColor and the icon holder a tint. Otherwise the row
 * keeps the bare companion and the holder uses c0.u_2.f.
 */
package app.ui.components

import L1.S_2
import L1.T_2
import androidx.compose.foundation.layout.N_2
import androidx.compose.foundation.layout.Y_2
import androidx.compose.foundation.layout.c0_2
import app.theme.ThemeColors

class ButtonContent(
    val enabled: Boolean,
    val focused: Boolean,
    val modifier: i0.e_2?,
    val text: String
) : (androidx.compose.foundation.layout.t_2, J.t_2, Int) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.layout.t_2, composer: J.t_2, changed: Int) {
        // Nothing changed since the last composition: skip
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.w()
            return
        }
        val companion = V.o_2.a
        // Both flags are required, so enabled = true with focused = false takes the else branch
        // and passes the companion on unchanged.
        val background: V.p_2 = if (enabled && focused) {
            androidx.compose.foundation.a_2.a(
                companion,
                E4.c_2.j(14, listOf(c0.u_2(ThemeColors.blueLight), c0.u_2(ThemeColors.ivoryColor)))
            )
        } else {
            companion
        }
        val padded = N_2.i(background, 26f, 12f)
        val rowPolicy = Y_2.b(androidx.compose.foundation.layout.k_2.g(10f), V.b_2.k, composer, 54)
        val hash = composer.C()
        val locals = composer.y()
        val rowModifier = V.r_2.c(composer, padded)
        val constructor = u0.k_2.b
        // If composer.t() returns null, J.d_2.z() runs and a NullPointerException follows, so
        // nothing below is reached.
        if (composer.t() == null) {
            J.d_2.z()
            throw NullPointerException()
        }
        composer.r()
        if (composer.m()) {
            composer.v(constructor)
        } else {
            composer.z()
        }
        val setMeasurePolicy = u0.k_2.e
        J.d_2.K(setMeasurePolicy, composer, rowPolicy)
        val setLocals = u0.k_2.d
        J.d_2.K(setLocals, composer, locals)
        val setHash = u0.k_2.f
        // The hash goes through setHash only on the composer.m() path or when composer.g() returns
        // something other than hash.
        if (composer.m() || composer.g() != hash) {
            androidx.recyclerview.widget.e_2.u(hash, composer, hash, setHash)
        }
        val setModifier = u0.k_2.c
        J.d_2.K(setModifier, composer, rowModifier)
        // This group stays open across the optional icon box and is closed by composer.A() just
        // before the text.
        composer.J(724922232)
        val icon = modifier
        if (icon != null) {
            // Round icon holder, lightly tinted while highlighted
            val iconBackground = androidx.compose.foundation.a_2.b(
                a.a_2.h(c0_2.f(companion, 30f), A.f_2.a),
                if (enabled && focused) c0.p_2.c(872415231) else c0.u_2.f,
                c0.p_2.a
            )
            val boxPolicy = androidx.compose.foundation.layout.p_2.e(V.b_2.e, false)
            val boxHash = composer.C()
            val boxLocals = composer.y()
            val boxModifier = V.r_2.c(composer, iconBackground)
            if (composer.t() == null) {
                J.d_2.z()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.v(constructor)
            } else {
                composer.z()
            }
            J.d_2.K(setMeasurePolicy, composer, boxPolicy)
            J.d_2.K(setLocals, composer, boxLocals)
            if (composer.m() || composer.g() != boxHash) {
                androidx.recyclerview.widget.e_2.u(boxHash, composer, boxHash, setHash)
            }
            J.d_2.K(setModifier, composer, boxModifier)
            L1.r_2.a(icon, null, c0_2.f(companion, 22f), 0L, composer, 48, 8)
            composer.G()
        }
        composer.A()
        val style = (composer.K(T_2.a) as S_2).m
        L1.Q_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
        composer.G()
    }
}
