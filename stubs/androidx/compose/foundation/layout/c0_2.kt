// Stands in for foundation-layout's SizeKt under its R8 name: sizes change no node.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object c0_2 {
    /** Modifier.size(size). */
    @JvmStatic
    fun f(modifier: Modifier, size: Float): V.p_2 = modifier as V.p_2
}
