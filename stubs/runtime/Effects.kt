// Stands in for compose-runtime's EffectsKt under a renamed name: launchedEffect =
// LaunchedEffect(key1, block), in the order (block, composer, key).
package runtime

import androidx.compose.runtime.launchEffect

object Effects {
    @JvmStatic
    fun launchedEffect(block: Any, composer: androidx.compose.runtime.Composer, key: Any?) = launchEffect(composer, arrayOf(key), block)
}
