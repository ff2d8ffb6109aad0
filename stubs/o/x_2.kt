// Stands in for compose-ui's AlphaKt under an R8-merged name: g = Modifier.alpha (drawing only, so
// the chain is returned unchanged).
package o

import androidx.compose.ui.Modifier

object x_2 {
    @JvmStatic
    fun g(modifier: Modifier, alpha: Float): Modifier = modifier
}
