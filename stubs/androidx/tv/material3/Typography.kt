// Stands in for tv-material3's Typography: the fifteen text styles, read by their names.
package androidx.tv.material3

import androidx.compose.ui.text.Q_2
import androidx.compose.ui.text.TextStyle

/**
 * Takes the styles as a positional vararg, not tv-material3's named parameters with defaults.
 */
open class Typography(vararg styles: Q_2) : app.ui.content.S_2(*styles) {
    val displayLarge: TextStyle get() = a
    val displayMedium: TextStyle get() = b
    val displaySmall: TextStyle get() = c
    val headlineLarge: TextStyle get() = d
    val headlineMedium: TextStyle get() = e
    val headlineSmall: TextStyle get() = f
    val titleLarge: TextStyle get() = g
    val titleMedium: TextStyle get() = h
    val titleSmall: TextStyle get() = i
    val bodyLarge: TextStyle get() = j
    val bodyMedium: TextStyle get() = k
    val bodySmall: TextStyle get() = l
    val labelLarge: TextStyle get() = m
    val labelMedium: TextStyle get() = n
    val labelSmall: TextStyle get() = o
}
