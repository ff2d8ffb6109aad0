// Stands in for material-icons' Icons.Filled.Home: an ImageVector known by its name.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Filled.Home: ImageVector get() = ImageVector("Home")
