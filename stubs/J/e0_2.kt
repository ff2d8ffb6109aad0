// Stands in for androidx.compose.runtime.EffectsKt under its R8 name (argument orders as called).
package J

import androidx.compose.runtime.disposableEffect
import androidx.compose.runtime.launchEffect

object e0_2 {
    /** DisposableEffect(key1, effect). */
    @JvmStatic
    fun a(key: Any?, effect: Any, composer: t_2) = disposableEffect(composer, arrayOf(key), effect)

    /** LaunchedEffect(key1, block), in the order (block, composer, key). */
    @JvmStatic
    fun c(block: Any, composer: t_2, key: Any?) = launchEffect(composer, arrayOf(key), block)

    /** LaunchedEffect(key1, key2, key3, block). */
    @JvmStatic
    fun d(key1: Any?, key2: Any?, key3: Any?, block: Any, composer: t_2) =
        launchEffect(composer, arrayOf(key1, key2, key3), block)
}
