// Stands in for tv-material3's MaterialTheme(colorScheme, shapes, typography, content) under the
// renamed name theming.ThemeProvider.provide: provides the colours and the typography.
package theming

import androidx.compose.runtime.Composer
import androidx.compose.runtime.invokeComposable
import content.ColorLocals

object ThemeProvider {
    @JvmStatic
    fun provide(
        colorScheme: content.ColorPalette,
        shapes: Any?,
        typography: app.ui.content.Typography,
        content: Any,
        composer: Composer,
        changed: Int,
    ) {
        composer.provide(arrayOf(ColorLocals.local provides colorScheme, L1.T_2.a provides typography)) {
            invokeComposable(content, composer, 0)
        }
    }
}
