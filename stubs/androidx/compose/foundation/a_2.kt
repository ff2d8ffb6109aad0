// Stands in for foundation's BackgroundKt under its R8 name: backgrounds change no node.
package androidx.compose.foundation

import androidx.compose.ui.Modifier

object a_2 {
    /** Modifier.background(brush). */
    @JvmStatic
    fun a(modifier: Modifier, brush: Any?): V.p_2 = modifier as V.p_2

    /** Modifier.background(color, shape). */
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Any?): V.p_2 = modifier as V.p_2
}
