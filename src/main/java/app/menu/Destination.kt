package app.menu

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The rail's destinations in rail order; MenuContent shows each one's screen by its ordinal, so
 * the order here decides which screen a row opens.
 */
enum class Destination(val label: String, val icon: ImageVector) {
    Home("\u062e\u0627\u0646\u0647", Icons.Filled.Home),
    Channels("\u067e\u062e\u0634 \u0632\u0646\u062f\u0647", Icons.Filled.LiveTv),
    Catalog("\u062c\u0633\u062a\u062c\u0648", Icons.Filled.Search),
    Genres("\u0698\u0627\u0646\u0631\u0647\u0627", Icons.Filled.Category),
    Collection("\u0639\u0644\u0627\u0642\u0647\u200c\u0645\u0646\u062f\u06cc\u200c\u0647\u0627", Icons.Filled.Favorite),
    Discover("\u062c\u062f\u0648\u0644 \u067e\u062e\u0634", Icons.Filled.DateRange),
    Party("\u062a\u0645\u0627\u0634\u0627\u06cc \u06af\u0631\u0648\u0647\u06cc", Icons.Filled.Groups),
}
