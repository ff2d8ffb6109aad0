/*
 * Builds a composable row for a labelled item: an icon centred in a fixed square box, followed by
 * the label when the showText state is true. A selected item gets a gradient background and a
 * larger icon, and animateContentSize animates the row's size when the label appears or
 * disappears.
 */
package app.player

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors

internal fun labeledItemContent(
    selected: Boolean,
    size: Float,
    label: String,
    icon: ImageVector,
    showText: State<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .then(
                if (selected) {
                    // The gradient runs from blueLight to greenLight; an unselected row passes a
                    // plain Modifier, so then adds nothing.
                    Modifier.background(
                        Brush.linearGradient(listOf(ThemeColors.blueLight, ThemeColors.greenLight)),
                    )
                } else {
                    Modifier
                },
            )
            .animateContentSize(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The box is size dp square, so with 56f it stays 56 dp whether the icon inside is 34 or
        // 28 dp.
        Box(Modifier.size(size.dp), contentAlignment = Alignment.Center) {
            Icon(
                icon,
                label,
                Modifier.size(if (selected) 34.dp else 28.dp),
            )
        }
        // showText.value is read while composing, so the row recomposes when the state changes.
        if (showText.value) {
            // With softWrap off and maxLines 1 the label stays on one line, and the 20 dp end
            // padding keeps it off the row's edge.
            Text(
                label,
                Modifier.padding(end = 20.dp),
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
