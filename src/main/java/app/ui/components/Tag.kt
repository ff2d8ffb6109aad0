/*
 * Pairs a display label with the colour used to draw it.
 */
package app.ui.components

import androidx.compose.ui.graphics.Color

data class Tag(val label: String, val color: Color)
