// Stands in for compose-runtime's merged static helpers under their R8 name J.d_2 (Updater.set,
// updateChangedFlags, invalidApplier, state factories, CompositionLocalProvider).
package J

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SnapshotMutableState
import androidx.compose.ui.node.ComposeUiNode

object d_2 {
    /** Updater.set(setter, composer, value): fills the node being emitted. */
    @JvmStatic
    fun K(setter: Any?, composer: Composer, value: Any?) = ComposeUiNode.set(composer.currentNode, setter, value)

    @JvmStatic
    fun L(setter: Any?, composer: Composer, value: Any?) = K(setter, composer, value)

    @JvmStatic
    fun P(flags: Int): Int = flags

    @JvmStatic
    fun z(): Nothing = throw IllegalStateException("Invalid applier")

    @JvmStatic
    fun F(value: Any?, policy: K0_2?): J0_2<Any?> = SnapshotMutableState(value, policy)

    /** CompositionLocalProvider(value, content). */
    @JvmStatic
    fun a(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) {
        composer.provide(arrayOf(value)) { androidx.compose.runtime.invokeComposable(content, composer, 0) }
    }
}
