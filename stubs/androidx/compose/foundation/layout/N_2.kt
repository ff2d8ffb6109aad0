// Stands in for foundation-layout's PaddingKt under its R8 name: padding changes no node.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object N_2 {
    /** Modifier.padding(horizontal, vertical). */
    @JvmStatic
    fun i(modifier: Modifier, horizontal: Float, vertical: Float): V.p_2 = modifier as V.p_2

    @JvmStatic
    fun i(modifier: Modifier, horizontal: Int, vertical: Int): V.p_2 = i(modifier, horizontal.toFloat(), vertical.toFloat())

    /** Modifier.padding$default(start, top, end, bottom, mask). */
    @JvmStatic
    fun l(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): V.p_2 = modifier as V.p_2
}
