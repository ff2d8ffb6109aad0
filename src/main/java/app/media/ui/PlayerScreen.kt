/*
 * PlayerContent builds one ExoPlayer per composition, keeps playback and UI state in remembered
 * holders, and passes them to a set of effects and to PlayerOverlay, which read and write the same
 * holders. Each effect's keys decide when it restarts: loading follows the current play's id,
 * seeking follows seekTarget, control hiding follows visibility, play state and last interaction,
 * and the rest run once for the screen's lifetime. CaptionText draws a line of text in a rounded
 * dark box.
 */
package app.media.ui

import android.content.Context
import android.media.AudioManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.exoplayer.ExoPlayer
import app.player.SeekStepper
import app.player.ui2.PlayerFactory.createPlayer
import remote.ReceiverDisposeEffect

/**
 * Modifier order matters here: clipping before background makes the fill follow the rounded
 * corners, and padding after background puts the space inside the filled box.
 */
@Composable
fun CaptionText(s: String, modifier: Modifier) =
    Text(s, modifier.widthIn(max = 640.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xCC000000))
            .padding(horizontal = 22.dp, vertical = 12.dp),
        color = Color.White,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleMedium)

@Composable
fun PlayerContent(onClose: () -> Unit, viewModel: PlayerViewModel = hiltViewModel()) {
    val receiver = viewModel.receiver
    val currentPlay = receiver.playEventsFlow.collectAsState()
    val subtitles = viewModel.subtitles.collectAsState()
    val context = LocalContext.current
    // remember keeps one player across recompositions; without it each recomposition would build a
    // new player.
    val player: ExoPlayer = remember { createPlayer(context) }
    // Keyed on Unit, so its dispose step runs only when PlayerContent leaves the composition.
    DisposableEffect(Unit, ReleasePlayerEffect(player))

    val position = remember { mutableLongStateOf(0L) }
    val duration = remember { mutableLongStateOf(0L) }
    val isPlaying = remember { mutableStateOf(false) }
    val ended = remember { mutableStateOf(false) }
    val buffering = remember { mutableStateOf(true) }
    val failed = remember { mutableStateOf(false) }
    val controlsVisible = remember { mutableStateOf(true) }
    val lastInteraction = remember { mutableLongStateOf(0L) }
    // Null means no seek is pending; each new value relaunches SeekEffect.
    val seekTarget = remember { mutableStateOf<Long?>(null) }
    val seekStepper = remember { SeekStepper() }
    val focus = remember { a0.v_2() }
    val audio = remember { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }

    // Restarted whenever another play becomes current
    LaunchedEffect(currentPlay.value?.id,
        LoadPlayEffect(viewModel, player, currentPlay, onClose, failed, ended))
    LaunchedEffect(Unit, RemoteCommandEffect(receiver, player, audio, controlsVisible, lastInteraction))
    // The player key never changes because the player is remembered, so this listener effect is
    // set up once.
    DisposableEffect(player, PlayerListenerEffect(player, buffering, duration, ended, isPlaying, failed))
    LaunchedEffect(Unit, ProgressEffect(player, receiver, position, duration, buffering, ended))
    LaunchedEffect(seekTarget.value, SeekEffect(player, seekTarget))
    // Changing any of these three keys cancels and relaunches the effect, so each new interaction
    // time starts it afresh.
    LaunchedEffect(controlsVisible.value, isPlaying.value, lastInteraction.longValue,
        AutoHideControlsEffect(controlsVisible, isPlaying))
    LaunchedEffect(Unit, FocusEffect(focus))
    DisposableEffect(Unit, ReceiverDisposeEffect(receiver))

    BackHandler { onClose() }

    // The overlay and everything inside it lay out right-to-left whatever the device locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        PlayerOverlay(focus, player, seekStepper, controlsVisible, lastInteraction, seekTarget, duration,
            subtitles, position, viewModel, buffering, failed, isPlaying, currentPlay)
    }
}
