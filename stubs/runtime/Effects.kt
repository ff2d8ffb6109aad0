// Stands in for compose-runtime under renamed names: RememberSentinel.empty = Composer.Empty (a slot
// never written); Effects.launchedEffect = LaunchedEffect(key1, block), in the order (block,
// composer, key).
package runtime

import androidx.compose.runtime.launchEffect

object RememberSentinel {
    @JvmField
    val empty: Any = androidx.compose.runtime.Composer.Empty
}

object Effects {
    @JvmStatic
    fun launchedEffect(block: Any, composer: androidx.compose.runtime.Composer, key: Any?) = launchEffect(composer, arrayOf(key), block)
}
