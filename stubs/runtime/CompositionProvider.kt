// Stands in for androidx.compose.runtime.CompositionLocalProvider under the renamed name
// runtime.CompositionProvider.
package runtime

object CompositionProvider {
    @JvmStatic
    fun provide(value: ProvidedValues, content: Any, composer: androidx.compose.runtime.Composer, changed: Int) =
        J.d_2.a(value as androidx.compose.runtime.ProvidedValue<*>, content, composer, changed)
}
