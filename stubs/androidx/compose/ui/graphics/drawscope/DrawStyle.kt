// Stands in for androidx.compose.ui.graphics.drawscope's DrawStyle/Stroke: plain values, nothing is drawn.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.graphics.StrokeJoin

sealed class DrawStyle

class Stroke(val width: Float = 0f, val join: StrokeJoin = StrokeJoin.Miter) : DrawStyle()
