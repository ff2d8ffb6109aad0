package app.ui.components

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Content is drawn before the gradient so the gradient masks it; fraction 0.25 starts the fade
 * at 75% of the height.
 */
class FadingEdgeDraw(private val fraction: Float) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        with(scope) {
            drawContent()
            // Mask that keeps the content and fades it to transparent over its last part
            drawRect(
                brush = Brush.verticalGradient(
                    (1f - fraction) to Color.Black,
                    1f to Color.Transparent
                ),
                blendMode = BlendMode.DstIn
            )
        }
    }
}
