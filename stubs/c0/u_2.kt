// Stands in for ui-graphics' Color box under its R8 name: field a = the packed value.
package c0

class u_2(@JvmField val a: Long) {
    val color: androidx.compose.ui.graphics.Color get() = androidx.compose.ui.graphics.Color(a.toULong())
}
