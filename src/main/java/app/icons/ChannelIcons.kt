package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.ui.graphics.vector.ImageVector

/** Shown on a channel tile that has no logo. */
val channelPlaceholderIcon: ImageVector = Icons.Filled.LiveTv
