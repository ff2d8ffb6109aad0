/*
 * A four-argument lambda whose kind picks its job. Kind 0 resolves a Typeface through the
 * TypefaceAdapter's fontResolver. Results that are not U_2 are prepended to the adapter's list.
 * Other kinds forward a scope and composer to a c_2 target.
 */
package ui.text

import F0.C_2
import F0.U_2
import F0.m_2
import F0.q_2
import F0.y_2
import F0.z_2

import G3.r_2

import J.t_2

import R.c_2

import android.graphics.Typeface

import kotlin.jvm.internal.Lambda

import u.e_2

class TypefaceResolver(val kind: Int, val target: Any) : Lambda<Any?>(4),
    r_2<Any?, Any?, Any?, Any?, Any?> {

    override fun d(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
    ): Any? {
        if (kind != 0) {
            val scope = first as e_2
            val composer = third as t_2
            var changed = (fourth as Number).toInt()
            // When the 6 bits are clear, composer.H(scope) decides whether 4 or 2 is added.
            if ((changed and 6) == 0) {
                changed = changed or if (composer.H(scope)) 4 else 2
            }
            // The call is skipped only if 0x80 and 0x2 are set, 0x1 is clear (e.g. 0x82) and
            // composer.s() is true. Otherwise the target gets the 0xe bits.
            if ((changed and 0x83) == 130 && composer.s()) {
                composer.w()
            } else {
                (target as c_2).invoke(scope, composer, changed and 0xe)
            }
            return Unit
        }

        val fontFamily = first as q_2?
        val lookupFontWeight = second as C_2
        val lookupFontStyle = (third as y_2).a
        val lookupFontSynthesis = (fourth as z_2).a
        val typefaceAdapter = target as TypefaceAdapter

        val result = typefaceAdapter.fontResolver.a(
            fontFamily,
            lookupFontWeight,
            lookupFontStyle,
            lookupFontSynthesis,
        )
        // Results that are not immutable are prepended to the adapter's resolved list.
        return (if (result !is U_2) {
            m_2(result, typefaceAdapter.resolvedTypefaces).also {
                typefaceAdapter.resolvedTypefaces = it
            }.h
        } else {
            result.e
        }) as Typeface
    }
}
