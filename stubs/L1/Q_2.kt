// Stands in for tv-material3's TextKt under its R8 name: b = Text(text, modifier, color, fontSize,
// fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines,
// minLines, onTextLayout, style, composer, changed, changed1, defaults); emits a Text node.
package L1

import androidx.compose.ui.Modifier

object Q_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Any?, fontSize: Long, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: Any?, style: Any?, composer: androidx.compose.runtime.Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) {
        composer.emit("Text", modifier ?: Modifier, text)
    }
}
