// Stands in for androidx.compose.runtime.Composer.Companion under its R8 name: a = Composer.Empty.
package J

object s_2 {
    @JvmField
    val a: K0_2 = androidx.compose.runtime.Composer.Empty
}
