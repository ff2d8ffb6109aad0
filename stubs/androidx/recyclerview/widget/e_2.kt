// Stands in for an R8 outline class; u/v = updateRememberedValue(hash) then Updater.set(hash,
// setter) on the node being emitted.
package androidx.recyclerview.widget

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

object e_2 {
    @JvmStatic
    fun u(hash: Int, composer: Composer, value: Int, setter: Any?) {
        composer.updateRememberedValue(hash)
        ComposeUiNode.set(composer.currentNode, setter, value)
    }
}
