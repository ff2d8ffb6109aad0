// Stands in for material-icons' rounded icons used by the screens: each is an ImageVector known by
// its name.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Rounded.PlayArrow: ImageVector get() = ImageVector("PlayArrow")
val Icons.Rounded.Favorite: ImageVector get() = ImageVector("Favorite")
val Icons.Rounded.FavoriteBorder: ImageVector get() = ImageVector("FavoriteBorder")
