/*
 * The live channel player. NetworkScreen finds the channel by its slug in the live view model's
 * list and plays it; VideoPlayerContent holds the ExoPlayer for one channel and shows the channel's
 * name and a live badge over the video (hidden 8 s after the last key), a spinner while
 * buffering and the error with a retry. Up/down on the remote switch to the adjacent channel
 * (wrapping around the list), OK shows the overlay or toggles pause, back hides the overlay first
 * and then leaves.
 */
package app.liveplayer

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.channels.ChannelInfo
import app.ui.components.DialogComponents.showMessageWithAction as ErrorView
import app.ui.components.DialogComponents.showLoading as LoadingView
import format.localizeDigits
import kotlinx.coroutines.CoroutineScope

@Composable
fun NetworkScreen(slug: String, onBack: () -> Unit, viewModel: TvLiveViewModel = hiltViewModel()) {
    val uiState by viewModel.uiState.collectAsState()
    // The slug the screen was opened with, then the one channel up/down moved to.
    var currentSlug by remember { mutableStateOf(slug) }
    val channel = uiState.channels.firstOrNull { it.slug == currentSlug }
    // Each branch keeps its remembered values in a group of its own.
    when {
        channel != null -> key("player") { VideoPlayerContent(channel, uiState.channels, { currentSlug = it.slug }, onBack) }
        uiState.loading -> key("loading") { LoadingView(null, currentComposer, 0) }
        else -> key("error") {
            BackHandler(onBack = onBack)
            ErrorView(uiState.error ?: "این شبکه پیدا نشد", "تلاش دوباره", viewModel::retry, null, currentComposer, 0, 0)
        }
    }
}

@Composable
fun VideoPlayerContent(item: ChannelInfo, items: List<ChannelInfo>, onSelect: (ChannelInfo) -> Unit, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val player = remember { ExoPlayer.Builder(context).build() }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val buffering = remember { mutableStateOf(true) }
    val playing = remember { mutableStateOf(false) }
    val tracks = remember { mutableStateOf(Tracks.EMPTY) }
    val playState = remember { mutableStateOf(true) }
    val positionState = remember { mutableStateOf(0L) }
    val durationState = remember { mutableStateOf(0L) }
    val bufferState = remember { mutableStateOf(0L) }
    val volumeState = remember { mutableStateOf(1f) }
    val retries = remember { mutableIntStateOf(0) }
    val keyPresses = remember { mutableIntStateOf(0) }
    val overlay = remember { mutableStateOf(true) }
    val flash = remember { mutableStateOf(false) }
    val errorShown = remember { mutableStateOf(false) }
    val focusedIndex = remember { mutableStateOf(0) }
    val itemCount = remember { mutableStateOf(0) }
    val focusRequester = remember { FocusRequester() }
    focusedIndex.value = items.indexOfFirst { it.id == item.id }.coerceAtLeast(0)
    itemCount.value = items.size
    errorShown.value = errorMessage.value != null

    DisposableEffect(player) {
        val listener = PlayerStateListener(errorMessage, buffering, playing, tracks, player)
        player.addListener(listener)
        onDispose {
            player.removeListener(listener)
            player.release()
        }
    }
    // A new channel, or a retry, loads the channel's stream; PlaybackCoroutine then prepares the
    // player again and counts it in keyPresses, so the overlay's hide delay starts over.
    LaunchedEffect(item.id, retries.intValue) {
        errorMessage.value = null
        player.setMediaItem(MediaItem.fromUri(item.streamUrl.orEmpty()))
    }
    LaunchedEffect(item.id, retries.intValue, PlaybackCoroutine(player, playState, positionState, durationState,
        bufferState, volumeState, keyPresses, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(item.id) {
        overlay.value = true
        flashIndicatorFlag(flash)
    }
    // Each key press starts the overlay's hide delay again.
    LaunchedEffect(item.id, keyPresses.intValue) { delayedHideFlag(overlay) }
    LaunchedEffect(errorShown.value) { delayedRetryAction(errorShown, focusRequester) }
    BackHandler { ToggleAction(onDismiss, overlay, 0).invoke() }

    Box(
        Modifier.fillMaxSize()
            .focusRequester(focusRequester)
            .onPreviewKeyEvent(ChannelKeyHandler(keyPresses, { index -> onSelect(items[index]) }, focusedIndex, itemCount))
            .clickable { ToggleAction(PlaybackAction(player, 0), overlay, 1).invoke() }
            .focusable(),
    ) {
        AndroidView(
            factory = { PlayerView(it).apply { useController = false } },
            modifier = Modifier.fillMaxSize(),
            update = {
                it.player = player
                ChannelActionHandler(0, playing, buffering as MutableState<Any?>)(it)
            },
        )
        if (flash.value) Text(localizeDigits("${focusedIndex.value + 1} / ${items.size}"))
        val error = errorMessage.value
        if (error != null) {
            Column {
                Text(error)
                Button(onClick = { retries.intValue++ }) { Text("تلاش دوباره") }
            }
        } else if (buffering.value) {
            LoadingView(null, currentComposer, 0)
        }
        if (overlay.value) {
            Column {
                Text(item.name)
                Text("پخش زنده")
            }
        }
    }
}

/** Prepares [player] with the screen's playback and volume choices and reads its position back. */
fun preparePlayer(
    player: ExoPlayer,
    playState: MutableState<Boolean>,
    positionState: MutableState<Long>,
    durationState: MutableState<Long>,
    bufferState: MutableState<Long>,
    volumeState: MutableState<Float>,
) {
    player.volume = volumeState.value
    player.playWhenReady = playState.value
    player.prepare()
    positionState.value = player.currentPosition
    durationState.value = player.duration
    bufferState.value = player.bufferedPosition
}

/** Moves [focusedIndex] one step in [direction] around the list and hands the new index on. */
fun selectAdjacentItem(callback: (Int) -> Unit, focusedIndex: MutableState<Int>, itemCount: MutableState<Int>, direction: Int) {
    val count = itemCount.value
    if (count <= 0) return
    val next = Math.floorMod(focusedIndex.value + direction, count)
    focusedIndex.value = next
    callback(next)
}

fun readFlag(state: MutableState<Boolean>): Boolean = state.value
