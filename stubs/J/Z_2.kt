// Stands in for androidx.compose.runtime.DisposableEffectResult under its R8 name: a() = dispose().
package J

fun interface Z_2 {
    fun a()
}
