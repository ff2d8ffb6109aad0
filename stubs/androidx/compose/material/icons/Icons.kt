// Stands in for material-icons' Icons holder; the icons are extension values on its themes.
package androidx.compose.material.icons

object Icons {
    object Rounded
}
