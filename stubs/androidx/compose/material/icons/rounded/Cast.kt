// Stands in for material-icons' Icons.Rounded.Cast: an ImageVector known by its name.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Rounded.Cast: ImageVector get() = ImageVector("Cast")
