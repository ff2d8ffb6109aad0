/*
 * Shows the live TV channel list as Compose UI: a focusable channel card, a titled horizontal
 * channel row, a small red marker, and a full-screen grid. TvLiveScreen reads
 * TvLiveViewModel.uiState and chooses among a spinner, an error message with a retry button, or
 * the grid. Each grid card reports the tapped ChannelInfo through onOpenChannel and does not
 * navigate itself.
 */
package app.liveplayer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.channels.ChannelInfo
import app.ui.components.DialogComponents.showMessageWithAction as ErrorMessage
import app.ui.components.DialogComponents.showLoading as LoadingIndicator
import app.compose.SectionHeader as SectionTitle
import androidx.tv.material3.Surface as FocusCard
import app.support.rememberMemory
import focus.FocusMemory as LabelText
import app.theme.Dimens

/**
 * Wraps LiveBadgeContent in a FocusCard so it can be focused and clicked, and chains a 132dp
 * width after whatever modifier the caller passes.
 */
@Composable
fun ChannelButton(channel: ChannelInfo, onClick: () -> Unit, modifier: Modifier) {
    FocusCard(
        onClick = onClick,
        modifier = modifier.width(132.dp),
    ) {
        LiveBadgeContent(channel)
    }
}

/**
 * Draws a header with the title and a red marker, then a horizontally scrolling LazyRow.
 * PlaylistRowContent emits the row's items and gets rowKey, memory and selected exactly as passed
 * in.
 */
@Composable
fun ChannelRow(rowKey: String, title: String, channels: List<ChannelInfo>, memory: LabelText, onOpen: (ChannelInfo) -> Unit, selected: Boolean) {
    Column {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SectionTitle(title)
            ChannelDivider()
        }
        // The 14dp padding applies to all four sides of the row's content.
        androidx.compose.foundation.lazy.LazyRow(
            contentPadding = PaddingValues(14.dp),
            horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        ) {
            PlaylistRowContent(channels, onOpen, memory, rowKey, selected)(this)
        }
    }
}

// Small red circular marker shown next to section titles.
@Composable
fun ChannelDivider() {
    Spacer(Modifier.size(10.dp).clip(CircleShape).background(Color(0xFFEF4444)))
}

@Composable
fun TvLiveScreen(onOpenChannel: (ChannelInfo) -> Unit, viewModel: TvLiveViewModel = hiltViewModel()) {
    val uiState by viewModel.uiState.collectAsState()
    val memory = rememberMemory(currentComposer)
    // The branch order matters: the spinner and the error appear only while the channel list is
    // empty. During a retry, for example, loading is true but any channels already loaded stay in
    // the grid.
    when {
        uiState.channels.isEmpty() && uiState.loading -> LoadingIndicator(null, currentComposer, 0)
        uiState.channels.isEmpty() -> {
            // An empty list that is no longer loading shows the view model's error, or a fixed
            // fallback text when that error is null. The button calls viewModel::retry.
            ErrorMessage(uiState.error ?: "فعلاً شبکه\u200cای برای پخش زنده نیست", "تلاش دوباره", viewModel::retry, null, currentComposer, 0, 0)
        }
        else -> LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = Dimens.screenPaddingHorizontal, vertical = Dimens.screenPaddingVertical),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // One card per channel in a fixed four-column grid, each sized from
            // switchSizes.tvCard.
            items(uiState.channels) { channel ->
                ChannelButton(channel, onClick = { onOpenChannel(channel) }, modifier = Modifier.size(switchSizes.tvCard.widthDp.dp, switchSizes.tvCard.heightDp.dp))
            }
        }
    }
}
