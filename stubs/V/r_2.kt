// Stands in for androidx.compose.ui.ComposedModifierKt under its R8 name: c = materializeModifier.
package V

object r_2 {
    @JvmStatic
    fun c(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier): V.p_2 = modifier as V.p_2
}
