// Stands in for an R8-merged static class (not the support library): b = BorderStroke(width, color),
// which the stand-in Surface does not draw; field b = a cached icon (the keypad's backspace); g =
// tv-material3's clickable Surface(onClick, modifier, onLongClick, tonalElevation, content).
package android.support.v4.media.session

import androidx.tv.material3.Surface

object h_2 {
    @JvmStatic fun b(width: Float, color: Long): Any? = null

    @JvmField var b: androidx.compose.ui.graphics.vector.ImageVector? = null

    @JvmStatic
    fun g(onClick: () -> Unit, modifier: androidx.compose.ui.Modifier, onLongClick: Any?, elevation: Float, content: () -> Unit) =
        Surface(onClick, modifier) { content() }
}
