// Stands in for material-icons' rounded icons used by the screens: each is an ImageVector known by
// its name.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Each icon is only a named ImageVector with no path data, unlike material-icons, where it draws
 * the glyph.
 */
val Icons.Rounded.PlayArrow: ImageVector get() = ImageVector("PlayArrow")
val Icons.Rounded.Favorite: ImageVector get() = ImageVector("Favorite")
val Icons.Rounded.FavoriteBorder: ImageVector get() = ImageVector("FavoriteBorder")
val Icons.Rounded.Bedtime: ImageVector get() = ImageVector("Bedtime")
val Icons.Rounded.Subtitles: ImageVector get() = ImageVector("Subtitles")
val Icons.Rounded.HighQuality: ImageVector get() = ImageVector("HighQuality")
val Icons.Rounded.Speed: ImageVector get() = ImageVector("Speed")
val Icons.Rounded.VideoLibrary: ImageVector get() = ImageVector("VideoLibrary")
val Icons.Rounded.MoreHoriz: ImageVector get() = ImageVector("MoreHoriz")
val Icons.Rounded.KeyboardDoubleArrowLeft: ImageVector get() = ImageVector("KeyboardDoubleArrowLeft")
val Icons.Rounded.KeyboardDoubleArrowRight: ImageVector get() = ImageVector("KeyboardDoubleArrowRight")
val Icons.Rounded.Dialpad: ImageVector get() = ImageVector("Dialpad")
val Icons.Rounded.Search: ImageVector get() = ImageVector("Search")
