// Stands in for androidx.compose.ui.platform.CompositionLocalsKt under its R8 name: l = LocalLayoutDirection.
package androidx.compose.ui.platform

object u0_2 {
    @JvmField
    val l = LocalLayoutDirection
}
