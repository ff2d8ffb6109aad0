// Stands in for androidx.compose.ui.geometry.Offset: a plain x/y value.
package androidx.compose.ui.geometry

data class Offset(val x: Float, val y: Float)
