package painter

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DefaultAlpha
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

abstract class Painter {

    /**
     * Intrinsic size of the [Painter].
     * This represents the ideal size the painter would like to be.
     * [BitmapPainter] returns the size of its source region as the intrinsic size.
     */
    protected abstract val intrinsicSize: Size

    private var useLayer = false

    private var currentAlpha: Float = DefaultAlpha

    private var currentColorFilter: ColorFilter? = null

    private var layerPaint: Paint? = null

    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    private val drawLambda: DrawScope.() -> Unit = { onDraw() }

    /**
     * Called when the alpha property changes for this [Painter].
     *
     * If it cannot be applied, return false.
     *
     * If the return result is false, the alpha is set on a paint and the contents
     * are drawn into a layer with that paint.
     */
    protected abstract fun applyAlpha(alpha: Float): Boolean

    /**
     * Called when the colorFilter property changes for this [Painter].
     *
     * If it cannot be applied, return false.
     *
     * If the return result is false, the [ColorFilter] is set on a paint and the contents
     * are drawn into a layer with that paint.
     */
    protected abstract fun applyColorFilter(colorFilter: ColorFilter?): Boolean

    /**
     * Method in which implementers can provide drawing instructions for the [Painter].
     */
    protected abstract fun DrawScope.onDraw()

    /**
     * Called when the layout direction has changed for the [Painter]. Implement this method
     * if you need to react to changes in layout direction.
     */
    protected open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {
    }

    /**
     * This internal function executes all drawing operations of the [Painter].
     *
     * @param size The size to draw the painter within.
     * @param alpha Opacity to be applied to the [Painter] when it is drawn.
     * @param colorFilter [ColorFilter] to be applied to the [Painter] when it is drawn
     */
    internal fun draw(
        drawScope: DrawScope,
        size: Size,
        alpha: Float,
        colorFilter: ColorFilter?
    ) {
        // Only changes are forwarded. If the subclass refuses alpha, it goes on the shared layer
        // paint, and returning to full opacity turns the layer off.
        if (currentAlpha != alpha) {
            if (!applyAlpha(alpha)) {
                if (alpha == DefaultAlpha) {
                    layerPaint?.alpha = alpha
                    useLayer = false
                } else {
                    obtainPaint().alpha = alpha
                    useLayer = true
                }
            }
            currentAlpha = alpha
        }
        // Same handling as alpha: a refused filter moves onto the layer paint, and a null filter
        // turns the layer off.
        if (currentColorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    layerPaint?.colorFilter = null
                    useLayer = false
                } else {
                    obtainPaint().colorFilter = colorFilter
                    useLayer = true
                }
            }
            currentColorFilter = colorFilter
        }

        val layoutDirection = drawScope.layoutDirection
        // The callback fires only when the direction differs from the last one seen, starting from
        // Ltr.
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }
        // These are leftover width and height: a 100x100 scope drawing at 60x40 insets right by 40
        // and bottom by 60, so onDraw sees 60x40 at the top-left.
        val scaleX = drawScope.size.width - size.width
        val scaleY = drawScope.size.height - size.height
        drawScope.drawContext.transform.inset(0.0f, 0.0f, scaleX, scaleY)

        // The inset is undone in finally, so a throwing onDraw does not leave the shared transform
        // shrunk.
        try {
            // Zero alpha or an empty area skips drawing entirely.
            if (alpha > 0.0f && size.width > 0.0f && size.height > 0.0f) {
                if (useLayer) {
                    val bounds = Rect(Offset.Zero, Size(size.width, size.height))
                    val canvas = drawScope.drawContext.canvas
                    val paint = obtainPaint()
                    // The layer is composited with the paint's alpha and filter on restore;
                    // restore runs even if onDraw throws, keeping save and restore balanced.
                    try {
                        canvas.saveLayer(bounds, paint)
                        drawScope.onDraw()
                    } finally {
                        canvas.restore()
                    }
                } else {
                    drawScope.onDraw()
                }
            }
        } finally {
            drawScope.drawContext.transform.inset(-0.0f, -0.0f, -scaleX, -scaleY)
        }
    }

    /**
     * Created on first need and then reused for every later layer.
     */
    private fun obtainPaint(): Paint {
        return layerPaint ?: Paint().also { layerPaint = it }
    }
}
