/*
 * Builds a TV menu: a side rail of destinations that widens while any of its items holds focus,
 * drawn over the content of whichever destination is selected. MenuContent keeps the selected
 * destination, one FocusRequester per destination and an expanded flag. The rail's focus group
 * sets the flag, the flag drives an animated width, and the flag and width decide whether labels,
 * brand texts and the scrim are drawn. NavItem draws every rail row, including a final row that
 * calls onSignOut only on a confirming press; the other callbacks go unchanged to the destination
 * screens.
 */
package app.menu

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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Logout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import androidx.compose.runtime.currentComposer
import app.animesearch.TvSearchScreen as CatalogScreen
import app.liveplayer.TvLiveScreen as ChannelsScreen
import app.favorites.FavoritesScreen as CollectionScreen
import app.tvschedule.TvScheduleScreen as DiscoverScreen
import app.genre.genreListScreen as GenresScreen
import app.home.tvHomeScreen as HomeScreen
import party.PartyJoinScreen as PartyScreen
import app.theme.Accent
import app.theme.FocusedSurface
import app.theme.RailCollapsedWidth
import app.theme.RailExpandedWidth
import app.theme.SelectedText
import app.theme.TextMuted
import app.theme.TextPrimary
import app.ui.AppLogo

/**
 * Draws one rail row as a clickable TV Surface; selected and focused states are styled separately,
 * so a selected row that gains focus takes the focused colors and accent border.
 */
@Composable
fun NavItem(
    label: String,
    icon: ImageVector,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // One shape is shared by the surface and both borders so the focus outline follows the same
    // rounded corners as the background.
    val shape = RoundedCornerShape(14.dp)
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = ClickableSurfaceDefaults.shape(shape),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
        border = ClickableSurfaceDefaults.border(
            border = Border(BorderStroke(0.dp, Color.Transparent), shape = shape),
            focusedBorder = Border(BorderStroke(2.dp, Accent), shape = shape)
        ),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (selected) Accent.copy(alpha = 0.16f) else Color.Transparent,
            contentColor = if (selected) SelectedText else TextMuted,
            focusedContainerColor = FocusedSurface,
            focusedContentColor = TextPrimary
        )
    ) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon carries the label as its content description, so the row is still described
            // while the text is hidden.
            Icon(icon, contentDescription = label, modifier = Modifier.size(26.dp))
            // The label is only shown while the rail is expanded.
            if (enabled) {
                Text(
                    label,
                    softWrap = false,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}

/**
 * Hosts the rail and the selected destination's screen; the five callbacks are only passed on,
 * never called here except onSignOut.
 */
@Composable
fun MenuContent(
    onOpenAnime: (Any?) -> Unit,
    onOpenGenre: (String, String) -> Unit,
    onJoinParty: (String, String) -> Unit,
    onOpenChannel: (Any?) -> Unit,
    onSignOut: () -> Unit
) {
    // rememberSaveable keeps the chosen destination across recreation; it starts at the first enum
    // value, which the when below maps to HomeScreen.
    val selected = rememberSaveable { mutableStateOf(Destination.values().first()) }
    // Built once with every enum value as a key, so the getValue calls below always find a
    // requester.
    val focusRequesters = remember { Destination.values().associateWith { FocusRequester() } }
    // Plain remember, so the rail starts collapsed again after recreation; only the rail's
    // onFocusChanged writes it.
    val expanded = remember { mutableStateOf(false) }
    // The width trails the flag while animating, which is why the scrim test below reads this
    // width rather than expanded.
    val railWidth by animateDpAsState(
        if (expanded.value) RailExpandedWidth else RailCollapsedWidth,
        label = "rail"
    )
    // While the rail is collapsed, Back moves focus onto the selected rail item.
    BackHandler(enabled = !expanded.value) {
        focusRequesters.getValue(selected.value).requestFocus()
    }
    Box(Modifier.fillMaxSize()) {
        // Content is inset by the collapsed width only, so the expanded rail covers the content
        // instead of pushing it aside.
        Box(Modifier.fillMaxSize().padding(start = RailCollapsedWidth)) {
            // Screens follow enum ordinal order, e.g. ordinal 3 shows GenresScreen; reordering
            // Destination changes which screen each rail row opens.
            // Each tab's screen keeps its own remembered values.
            key(selected.value) { when (selected.value.ordinal) {
                0 -> HomeScreen(onOpenAnime, onOpenChannel, null, currentComposer as J.t_2, 0)
                // The channel screen hands over the channel; the route is built from its slug.
                1 -> ChannelsScreen({ onOpenChannel(it.slug) })
                2 -> CatalogScreen(onOpenAnime)
                3 -> GenresScreen(onOpenGenre)
                4 -> CollectionScreen(onOpenAnime)
                5 -> DiscoverScreen(onOpenAnime)
                6 -> PartyScreen(onJoinParty)
                else -> throw NoWhenBranchMatchedException()
            } }
        }
        // Scrim next to the rail while it is wider than its collapsed size.
        if (railWidth > RailCollapsedWidth + 4.dp) {
            Box(
                Modifier.align(Alignment.CenterStart)
                    .fillMaxHeight()
                    .width(railWidth + 90.dp)
                    .background(Brush.horizontalGradient(listOf(Color.Transparent, Color(0xF00D0F1A))))
            )
        }
        // Drawn after the content and scrim, so the rail sits on top of both.
        Column(
            Modifier.align(Alignment.CenterStart)
                .fillMaxHeight()
                .width(railWidth)
                .background(Color(0xF20A0B10))
                .padding(horizontal = 12.dp, vertical = 16.dp)
                // Entering the rail lands on the selected destination.
                .focusProperties { enter = { focusRequesters.getValue(selected.value) } }
                .focusGroup()
                .onFocusChanged { expanded.value = it.hasFocus },
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Row(
                Modifier.padding(start = 2.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppLogo(58.dp)
                // The two brand texts are drawn only while expanded, next to the logo.
                if (expanded.value) {
                    Column {
                        Text(
                            "\u0644\u0648\u0645\u0646",
                            color = TextPrimary,
                            softWrap = false,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleMedium
                        )
                        Text(
                            "LUMEN",
                            color = Accent,
                            letterSpacing = 2.sp,
                            softWrap = false,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }
            // One row per destination in enum order; a click sets selected, which swaps the
            // content screen and is saved.
            for (destination in Destination.values()) {
                NavItem(
                    destination.label,
                    destination.icon,
                    selected = destination == selected.value,
                    enabled = expanded.value,
                    onClick = { selected.value = destination },
                    modifier = Modifier.focusRequester(focusRequesters.getValue(destination))
                )
            }
            // The weighted spacer pushes the sign-out row to the bottom of the rail.
            Spacer(Modifier.weight(1f))
            // Signing out needs a second press; losing focus resets the confirmation.
            val confirmSignOut = remember { mutableStateOf(false) }
            // While armed, the row shows the confirmation text instead of the normal sign-out
            // label.
            val signOutLabel = if (confirmSignOut.value)
                "\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u062f\u0648\u0628\u0627\u0631\u0647 OK"
            else
                "\u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628"
            NavItem(
                signOutLabel,
                Icons.Filled.Logout,
                selected = false,
                enabled = expanded.value,
                onClick = {
                    if (confirmSignOut.value) {
                        // Reached only on the second press while the row kept focus.
                        onSignOut()
                    } else {
                        // The first press only arms the confirmation; nothing is signed out yet.
                        confirmSignOut.value = true
                    }
                },
                modifier = Modifier.onFocusChanged { if (!it.isFocused) confirmSignOut.value = false }
            )
        }
    }
}
