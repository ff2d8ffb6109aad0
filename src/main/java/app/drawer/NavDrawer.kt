/*
 * Builds a TV navigation rail that overlays the selected destination's screen and widens while it
 * holds focus. One saved selection decides both which screen is shown and where focus lands when
 * the rail is entered or back is pressed; a focus requester per destination links the two. The
 * rail's width animates between collapsed and expanded sizes, and a gradient scrim appears only
 * once that width is clearly past collapsed. The callbacks passed in go straight to the screens,
 * except sign-out, which needs two presses on the same focused item.
 */
package app.drawer

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Logout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.ui.AppLogo
import app.favorites.FavoritesScreen
import genres.GenresScreen
import home.HomeScreen
import party.JoinPartyScreen
import schedule.ScheduleScreen
import search.SearchScreen
import theme.Accent
import theme.AccentSoft
import theme.FocusedSurface
import theme.RailCollapsedWidth
import theme.RailExpandedWidth
import theme.TextPrimary
import theme.TextSecondary

/**
 * Draws one rail entry. Its colours depend on selection, and the expanded flag controls whether
 * the label text shows beside the icon.
 */
@Composable
private fun NavDrawerItem(
    label: String,
    icon: ImageVector,
    selected: Boolean,
    expanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The same shape clips the surface and both borders, so the 2.dp focus ring follows the
    // rounded corners; focusedScale of 1.0 keeps focused entries from growing out of the narrow
    // rail.
    val shape = RoundedCornerShape(14.dp)
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = ClickableSurfaceDefaults.shape(shape = shape),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (selected) Accent.copy(alpha = 0.16f) else Color.Transparent,
            contentColor = if (selected) AccentSoft else TextSecondary,
            focusedContainerColor = FocusedSurface,
            focusedContentColor = TextPrimary,
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f),
        border = ClickableSurfaceDefaults.border(
            border = Border(BorderStroke(0.dp, Color.Transparent), shape = shape),
            focusedBorder = Border(BorderStroke(2.dp, Accent), shape = shape),
        ),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon always carries the label as its content description, so an entry still has
            // a description while the collapsed rail hides the text.
            Icon(imageVector = icon, contentDescription = label)
            if (expanded) {
                Text(text = label, maxLines = 1)
            }
        }
    }
}

/**
 * Owns the selected destination and the rail's expanded state. It swaps the content screen on
 * selection, and the rail's expansion follows focus.
 */
@Composable
fun NavDrawer(
    onOpenAnime: (String) -> Unit,
    onOpenGenre: (String, String) -> Unit,
    onJoinParty: (String, String) -> Unit,
    onSignOut: () -> Unit,
) {
    // rememberSaveable keeps the selection across recreation; the first enum value is the starting
    // destination.
    var selectedDestination by rememberSaveable { mutableStateOf(NavDestination.values().first()) }
    // associateWith gives every enum value a requester, so the getValue lookups below cannot miss
    // a key.
    val focusRequesters = remember {
        NavDestination.values().associateWith { FocusRequester() }
    }
    // Not saved: it is driven only by the rail's onFocusChanged, so it tracks whether focus is
    // currently inside the rail.
    var railExpanded by remember { mutableStateOf(false) }
    val railWidth by animateDpAsState(
        if (railExpanded) RailExpandedWidth else RailCollapsedWidth,
        label = "rail",
    )

    // While the rail is collapsed, back moves focus into the rail.
    BackHandler(enabled = !railExpanded) {
        // Focusing the selected entry makes the rail gain focus, which sets railExpanded true and
        // disables this handler, so the next back press is left to other handlers.
        focusRequesters.getValue(selectedDestination).requestFocus()
    }

    Box(Modifier.fillMaxSize()) {
        // Content is inset by the collapsed width only, so the expanding rail draws over the
        // screen instead of reflowing it.
        Box(Modifier.fillMaxSize().padding(start = RailCollapsedWidth)) {
            // Changing selectedDestination replaces the whole content screen with the matching
            // destination's screen.
            when (selectedDestination) {
                NavDestination.Home -> HomeScreen(onOpenAnime)
                NavDestination.Search -> SearchScreen(onOpenAnime)
                NavDestination.Genres -> GenresScreen(onOpenGenre)
                NavDestination.Schedule -> ScheduleScreen(onOpenAnime)
                NavDestination.Favorites -> FavoritesScreen(onOpenAnime)
                NavDestination.Party -> JoinPartyScreen(onJoinParty)
            }
        }

        // The 4.dp margin hides the scrim near the collapsed width: while collapsing, it is
        // removed once the animated width comes within 4.dp of collapsed. It spans the rail plus
        // 90.dp more, so the fade reaches past the rail's edge.
        if (railWidth > RailCollapsedWidth + 4.dp) {
            Box(
                Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxHeight()
                    .width(railWidth + 90.dp)
                    .background(Brush.horizontalGradient(listOf(Color.Transparent, Color(0xF00D0F1A))))
            )
        }

        // Drawn after the content and scrim, so the rail sits on top of both.
        Column(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .fillMaxHeight()
                .width(railWidth)
                .background(Color(0xF20A0B10), RectangleShape)
                .padding(horizontal = 12.dp, vertical = 22.dp)
                // Entering the rail lands on the selected destination.
                .focusProperties { enter = { focusRequesters.getValue(selectedDestination) } }
                .focusGroup()
                .onFocusChanged { railExpanded = it.hasFocus },
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.padding(start = 2.dp, bottom = 14.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppLogo(58.dp)
                // The title texts appear only when expanded, matching the entries' label
                // behaviour.
                if (railExpanded) {
                    Column {
                        Text(
                            text = "اپ نمونه",
                            color = TextPrimary,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        Text(
                            text = "EXAMPLEAPP",
                            color = Accent,
                            letterSpacing = 2.sp,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }

            // Each click updates the selection, which changes the content screen and also
            // retargets the rail's enter and back focus to this entry.
            for (destination in NavDestination.values()) {
                NavDrawerItem(
                    label = destination.label,
                    icon = destination.icon,
                    selected = destination == selectedDestination,
                    expanded = railExpanded,
                    onClick = { selectedDestination = destination },
                    modifier = Modifier.focusRequester(focusRequesters.getValue(destination)),
                )
            }

            // The weighted spacer takes the leftover height and pushes the sign-out entry to the
            // bottom of the rail.
            Spacer(Modifier.weight(1f))

            // Signing out needs a second press to confirm.
            var confirmSignOut by remember { mutableStateOf(false) }
            // The first press only arms the confirm state and switches the label; a second press
            // while armed calls onSignOut. Losing focus disarms it, so leaving and coming back
            // needs two presses again.
            NavDrawerItem(
                label = if (confirmSignOut) "برای خروج دوباره OK" else "خروج از حساب",
                icon = Icons.Filled.Logout,
                selected = false,
                expanded = railExpanded,
                onClick = {
                    if (confirmSignOut) onSignOut() else confirmSignOut = true
                },
                modifier = Modifier.onFocusChanged { if (!it.hasFocus) confirmSignOut = false },
            )
        }
    }
}
