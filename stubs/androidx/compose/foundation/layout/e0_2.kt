// Stands in for foundation-layout's SizeKt (second R8 name): field c = FillWholeMaxSize, b =
// fillMaxWidth, c = height, i = width (sizes do not reach the stand-in tree).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object e0_2 {
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun c(modifier: Modifier, height: Float): Modifier = modifier

    @JvmStatic
    fun i(modifier: Modifier, width: Float): Modifier = modifier
}
