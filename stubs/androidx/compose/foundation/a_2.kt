// Stands in for foundation's BackgroundKt under its R8 name: a = Modifier.background(brush).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)
}
