// Stands in for tv-material3's composables: Text, Icon, Surface and Button emit nodes (Surface and
// Button are clickable, hence focusable); MaterialTheme reads the typography.
package androidx.tv.material3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

object MaterialTheme {
    val typography: Typography
        @Composable get() = currentComposer.consume(L1.T_2.a)
}

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    style: TextStyle = TextStyle.Default,
) {
    // Only the text and modifier reach the node, while tv-material3 applies the colour, font,
    // style and line limits.
    currentComposer.emit("Text", modifier, text)
}

@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    currentComposer.emit("Icon", modifier, contentDescription ?: imageVector.name)
}

@Composable
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Any? = null,
    colors: Any? = null,
    scale: Any? = null,
    border: Any? = null,
    glow: Any? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    // shape, colors, scale, border and glow are ignored here, unlike tv-material3, which draws
    // them and changes them on focus.
    currentComposer.emit("Surface", modifier.clickable(enabled, onClick)) { BoxScope.content() }
}

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Any? = null,
    colors: Any? = null,
    scale: Any? = null,
    border: Any? = null,
    glow: Any? = null,
    content: @Composable RowScope.() -> Unit,
) {
    currentComposer.emit("Button", modifier.clickable(enabled, onClick)) { RowScope.content() }
}
