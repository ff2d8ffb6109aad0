// Stands in for androidx.compose.ui.text's TextStyle(...) constructor with named values and its
// copy(...): a TextStyle that keeps the values; nothing is measured or drawn.
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

class TextStyleValues(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontFamily: Any? = null,
    val textAlign: TextAlign? = null,
    val lineHeight: TextUnit = TextUnit.Unspecified,
    val drawStyle: DrawStyle? = null,
    val shadow: Shadow? = null,
) : TextStyle()

fun TextStyle(
    fontSize: TextUnit,
    fontWeight: FontWeight? = null,
    fontFamily: Any? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    color: Color = Color.Unspecified,
): TextStyle = TextStyleValues(color, fontSize, fontWeight, fontFamily, textAlign, lineHeight)

/**
 * Unlike compose's copy, color, drawStyle and shadow are replaced even when omitted, so
 * copy(fontWeight = w) leaves color Unspecified and shadow null.
 */
internal fun TextStyle.copyValues(color: Color, drawStyle: DrawStyle?, shadow: Shadow?, fontWeight: FontWeight?): TextStyle {
    val v = this as? TextStyleValues ?: TextStyleValues()
    return TextStyleValues(color, v.fontSize, fontWeight ?: v.fontWeight, v.fontFamily, v.textAlign, v.lineHeight, drawStyle, shadow)
}
