// Stands in for androidx.compose.ui.platform's composition locals (LocalContext, LocalLayoutDirection).
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.LayoutDirection

val LocalContext: ProvidableCompositionLocal<Context> = staticCompositionLocalOf { error("CompositionLocal LocalContext not present") }

/**
 * When not provided, this and LocalDensity give Ltr and the system density here; compose-ui
 * throws.
 */
val LocalLayoutDirection: ProvidableCompositionLocal<LayoutDirection> = staticCompositionLocalOf { LayoutDirection.Ltr }

/** The screen density: TextUnit.toPx() converts by it. */
class Density(val density: Float, val fontScale: Float = 1f) {
    fun androidx.compose.ui.unit.TextUnit.toPx(): Float = value * density * fontScale
}

val LocalDensity: ProvidableCompositionLocal<Density> =
    staticCompositionLocalOf { Density(android.content.res.Resources.getSystem().displayMetrics.density) }
