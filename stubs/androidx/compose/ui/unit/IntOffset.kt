// Stands in for androidx.compose.ui.unit.IntOffset: a plain x/y value in pixels.
package androidx.compose.ui.unit

data class IntOffset(val x: Int, val y: Int)
