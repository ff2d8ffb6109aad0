// Stands in for foundation-layout's SizeKt under its R8 name: field c = FillWholeMaxSize, field b =
// FillWholeMaxWidth, b = fillMaxWidth(fraction), c = height; sizes change no node.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object c0_2 {
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    @JvmField
    val b: Modifier = Modifier.fillMaxWidth()

    @JvmStatic
    fun b(modifier: Modifier, fraction: Float): V.p_2 = modifier.fillMaxWidth(fraction) as V.p_2

    @JvmStatic
    fun c(modifier: Modifier, height: Number): Modifier = modifier

    /** fillMaxWidth() with the receiver folded. */
    @JvmStatic
    fun a(): Modifier = Modifier.fillMaxWidth()

    /** Modifier.size(size). */
    @JvmStatic
    fun f(modifier: Modifier, size: Float): V.p_2 = modifier as V.p_2

    /** Modifier.size(width, height). */
    @JvmStatic
    fun g(modifier: Modifier, width: Float, height: Float): V.p_2 = modifier as V.p_2
}
