// Stands in for tv-material3's ColorSchemeKt under the renamed name content.ColorLocals: local =
// LocalColorScheme.
package content

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object ColorLocals {
    @JvmField
    val local: ProvidableCompositionLocal<ColorPalette?> = staticCompositionLocalOf { null }
}
