// Stands in for compose-runtime-saveable's rememberSaveable under a renamed name, in the compiled
// order (inputs, saver, init, composer, changed, defaults); the composer keeps the value per
// back-stack entry (see Composer.rememberSaveable).
package saveable

object RememberSaveable {
    @JvmStatic
    fun rememberSaveable(inputs: Array<out Any?>, saver: Any?, init: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int): Any? =
        composer.rememberSaveable(inputs, init)
}
