// Stands in for androidx.compose.foundation.layout: Box, Row, Column and Spacer emit nodes of that
// kind; arrangements, padding and sizes are kept as names only and modify nothing.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Arrangements here are bare names, and spacedBy drops its space, unlike Compose, where they place
 * children.
 */
object Arrangement {
    interface Horizontal
    interface Vertical
    interface HorizontalOrVertical : Horizontal, Vertical

    private class Named(val name: String) : HorizontalOrVertical {
        override fun toString() = name
    }

    val Start: Horizontal = Named("Start")
    val Top: Vertical = Named("Top")
    val Center: HorizontalOrVertical = Named("Center")
    val SpaceBetween: HorizontalOrVertical = Named("SpaceBetween")
    fun spacedBy(space: Dp): HorizontalOrVertical = Named("spacedBy")
    fun spacedBy(space: Dp, alignment: androidx.compose.ui.Alignment.Vertical): Vertical = Named("spacedBy")
}

class PaddingValues(val start: Dp, val top: Dp, val end: Dp, val bottom: Dp)

fun PaddingValues(all: Dp) = PaddingValues(all, all, all, all)
fun PaddingValues(horizontal: Dp, vertical: Dp) = PaddingValues(horizontal, vertical, horizontal, vertical)

interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = this

    companion object Instance : BoxScope
}

interface RowScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this

    companion object Instance : RowScope
}

interface ColumnScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this

    companion object Instance : ColumnScope
}

@Composable
fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit = {},
) {
    // Alignment and min-constraint flags are ignored; only the modifier reaches the Box node.
    currentComposer.emit("Box", modifier) { BoxScope.content() }
}

@Composable
fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit,
) {
    currentComposer.emit("Row", modifier) { RowScope.content() }
}

@Composable
fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    currentComposer.emit("Column", modifier) { ColumnScope.content() }
}

@Composable
fun Spacer(modifier: Modifier) {
    currentComposer.emit("Spacer", modifier)
}

/**
 * Padding, size and fill modifiers return the receiver unchanged, unlike Compose, which adds a
 * layout element to the chain.
 */
fun Modifier.padding(all: Dp): Modifier = this
fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): Modifier = this
fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier = this
fun Modifier.size(size: Dp): Modifier = this
fun Modifier.size(width: Dp, height: Dp): Modifier = this
fun Modifier.width(width: Dp): Modifier = this
fun Modifier.height(height: Dp): Modifier = this
fun Modifier.widthIn(min: Dp = Dp(0f), max: Dp = Dp(0f)): Modifier = this
fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = this
fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = this
fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = this
