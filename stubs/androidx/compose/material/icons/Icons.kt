// Stands in for material-icons' Icons: the icon sets the app reads its icons from (each icon is an
// ImageVector known by its name, see the filled and rounded packages).
package androidx.compose.material.icons

object Icons {
    object Filled
    object Rounded
}
