package app.ui.components

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Content is drawn before the gradient so the overlay lands on top; fraction 0.25 starts the fade
 * at 75% of the height.
 */
class FadingEdgeDraw(private val fraction: Float) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        with(scope) {
            drawContent()
            // Overlay that fades from black to transparent over the last part of the content
            drawRect(
                brush = Brush.verticalGradient(
                    (1f - fraction) to Color.Black,
                    1f to Color.Transparent
                )
            )
        }
    }
}
