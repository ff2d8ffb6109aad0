// Stands in for tv-material3's TextKt under its R8 name: b = Text with its 19 arguments (a Text node;
// the colour comes packed or as a Color).
package L1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Q_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Any?, fontSize: Long, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        composer.emit("Text", modifier ?: Modifier, text)
    }
}
