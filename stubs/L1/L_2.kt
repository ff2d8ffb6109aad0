// Stands in for tv-material3's SurfaceKt under its R8 name: a = the clickable Surface(onClick,
// modifier, enabled, tonalElevation, shape, colors, scale, border, glow, content, composer,
// changed, defaults), enabled when bit 3 of defaults is set; a Surface node.
package L1

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object L_2 {
    @JvmStatic
    fun a(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, tonalElevation: Float, shape: Any?, colors: Any?,
        scale: Any?, border: Any?, glow: Any?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        composer.emit("Surface", (modifier ?: Modifier).clickable(enabled || (defaults and 8) != 0, onClick)) {
            (content as ComposableLambda).invoke(BoxScope, composer, 0)
        }
    }
}
