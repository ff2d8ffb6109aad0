package theme

import androidx.compose.ui.unit.dp

/** Sizes shared by the poster rows and grids. */
object Dimens {
    val posterWidth = 150.dp
    val posterSpacing = 14.dp
    val gridSpacing = 14.dp
}
