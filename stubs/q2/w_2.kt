// Stands in for an R8-merged static class: E(composer, modifier) gives the button's modifier, here
// the modifier as passed.
package q2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object w_2 {
    @JvmStatic
    fun E(composer: Composer, modifier: Modifier): V.p_2 = modifier as V.p_2
}
