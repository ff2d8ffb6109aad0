// Stands in for compose-runtime-saveable's rememberSaveable under a renamed name, as compiled.
package saveable

object RememberSaveable {
    @JvmStatic
    fun rememberSaveable(inputs: Array<out Any?>, saver: Any?, init: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        composer.rememberSaveable(inputs, init)
}
