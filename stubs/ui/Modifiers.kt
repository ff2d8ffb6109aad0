// Stands in for compose-ui's Modifier companion, Alignment and materializeModifier under the
// renamed names ui.EmptyModifier, ui.Alignments and ui.ModifierMaterializer.
package ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

val EmptyModifier: Modifier = Modifier

object Alignments {
    val centerHorizontally = Alignment.CenterHorizontally
    val top = Alignment.Top
}

object ModifierMaterializer {
    fun materialize(composer: androidx.compose.runtime.Composer, modifier: Modifier) = V.r_2.c(composer, modifier)
}
