// Stands in for an R8-merged static holder: f = tv-material3's Card(onClick, modifier, scale with
// focusedScale, content), a clickable Surface here.
package app.support

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.tv.material3.Surface

object W_2 {
    @Composable
    fun f(onClick: () -> Unit, modifier: Modifier, focusedScale: Float, content: @Composable BoxScope.() -> Unit) =
        Surface(onClick, modifier, content = content)
}
