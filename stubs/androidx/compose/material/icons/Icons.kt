// Stands in for material-icons' Icons: the icon sets the app reads its icons from (each icon is an
// ImageVector known by its name, see the filled package).
package androidx.compose.material.icons

object Icons {
    object Filled
}
