// Stands in for compose-ui's ImageVector under its R8 name.
package i0

open class e_2(name: String) : androidx.compose.ui.graphics.vector.ImageVector(name)
