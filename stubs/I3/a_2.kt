// Stands in for an R8-merged static class: a = a loading indicator(size, modifier, Boolean,
// Boolean, composer, changed, defaults); it only animates, so it adds no node to the tree.
package I3

import androidx.compose.runtime.Composer

object a_2 {
    @JvmStatic
    fun a(size: Float, modifier: Any?, b1: Boolean, b2: Boolean, composer: Composer, changed: Int, defaults: Int) {
    }
}
