// Stands in for foundation-layout's PaddingKt (second R8 name), merged with SpacerKt: j =
// padding$default(modifier, horizontal, vertical, mask), l = padding$default(modifier, start, top,
// end, bottom, mask), k = padding(modifier, start, top, end, bottom), i = padding(modifier,
// horizontal, vertical); b = Spacer(composer, modifier).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object m_2 {
    @JvmStatic
    fun j(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = modifier

    @JvmStatic
    fun l(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = modifier

    @JvmStatic
    fun b(composer: androidx.compose.runtime.Composer, modifier: Modifier) = Spacer(modifier)

    @JvmStatic
    fun k(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier = modifier

    @JvmStatic
    fun i(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier
}
