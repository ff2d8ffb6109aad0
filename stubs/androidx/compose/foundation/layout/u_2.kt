// Stands in for foundation-layout's BoxScopeInstance under another R8 name: the same as x_2.a.
package androidx.compose.foundation.layout

object u_2 {
    @JvmField
    val a: x_2.BoxScopeAlign = x_2.a
}
