/*
 * Pairs a display label with its color for the tags drawn in showDetails.
 */
package app.compose

import androidx.compose.ui.graphics.Color

/** A colored label for status and type tags */
internal data class StatusTag(val label: String, val color: Color) {
    override fun toString(): String = "Tag(label=$label, color=$color)"
}
