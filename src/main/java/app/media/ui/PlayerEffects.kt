/*
 * The effects of the cast player screen, each made from the states it reads and writes: loading
 * the phone's current play into the player (PlaybackUpdater), applying the phone's commands,
 * following the player's state, reporting progress to the phone, committing a seek
 * (ResumePositionSeeker), hiding the controls, the first focus (ReleaseTask) and releasing the
 * player (PlayerViewFactory kind 0, PlayerReleaser).
 */
package app.media.ui

import android.media.AudioManager
import android.os.SystemClock
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.player.ui2.ResumePositionSeeker
import cast.CastPlay
import cast.CastSessionClient
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** How often the TV reports its position to the phone. */
private const val REPORT_MS = 1000L
/** Controls hide after this long without a key while playing. */
private const val HIDE_CONTROLS_MS = 5000L

internal fun ReleasePlayerEffect(player: ExoPlayer) =
    PlayerViewFactory(player, 0) as DisposableEffectScope.() -> DisposableEffectResult

internal fun LoadPlayEffect(
    viewModel: PlayerViewModel,
    player: ExoPlayer,
    currentPlay: State<CastPlay?>,
    onClose: () -> Unit,
    failed: MutableState<Boolean>,
    ended: MutableState<Boolean>,
) = PlaybackUpdater(viewModel, player, currentPlay as MutableState<CastPlay?>, onClose, failed, ended, null)
    as suspend CoroutineScope.() -> Unit

/** Applies the phone's pause, play, seek, volume and stop commands; each one shows the controls. */
internal fun RemoteCommandEffect(
    receiver: CastSessionClient,
    player: ExoPlayer,
    audio: AudioManager,
    controlsVisible: MutableState<Boolean>,
    lastInteraction: MutableLongState,
): suspend CoroutineScope.() -> Unit = {
    receiver.controlFlow.collect { command ->
        when (command.action) {
            "pause" -> player.pause()
            "play", "resume" -> player.play()
            "seek" -> player.seekTo((command.timeSec * 1000).toLong())
            "volume" -> {
                val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, (command.volume.coerceIn(0.0, 1.0) * max).roundToInt(), 0)
            }
            "stop" -> player.stop()
        }
        controlsVisible.value = true
        lastInteraction.longValue = SystemClock.uptimeMillis()
    }
}

/** Follows the player: buffering, duration once ready, the end, playing or not, and errors. */
internal fun PlayerListenerEffect(
    player: ExoPlayer,
    buffering: MutableState<Boolean>,
    duration: MutableLongState,
    ended: MutableState<Boolean>,
    isPlaying: MutableState<Boolean>,
    failed: MutableState<Boolean>,
): DisposableEffectScope.() -> DisposableEffectResult = {
    val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            buffering.value = playbackState == Player.STATE_BUFFERING
            ended.value = playbackState == Player.STATE_ENDED
            if (playbackState == Player.STATE_READY && player.duration != C.TIME_UNSET) duration.longValue = player.duration
        }

        override fun onIsPlayingChanged(playing: Boolean) {
            isPlaying.value = playing
        }

        override fun onPlayerError(error: PlaybackException) {
            failed.value = true
        }
    }
    player.addListener(listener)
    onDispose { player.removeListener(listener) }
}

/** Every second: the position on screen, and the TV's state sent to the phone. */
internal fun ProgressEffect(
    player: ExoPlayer,
    receiver: CastSessionClient,
    position: MutableLongState,
    duration: MutableLongState,
    buffering: MutableState<Boolean>,
    ended: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    while (true) {
        position.longValue = player.currentPosition
        receiver.postTvState(
            position.longValue / 1000.0,
            duration.longValue / 1000.0,
            paused = !player.isPlaying && !buffering.value,
            ended = ended.value,
        )
        delay(REPORT_MS)
    }
}

internal fun SeekEffect(player: ExoPlayer, seekTarget: MutableState<Long?>): suspend CoroutineScope.() -> Unit = {
    ResumePositionSeeker(player, seekTarget).run()
}

internal fun AutoHideControlsEffect(controlsVisible: MutableState<Boolean>, isPlaying: State<Boolean>): suspend CoroutineScope.() -> Unit = {
    if (controlsVisible.value && isPlaying.value) {
        delay(HIDE_CONTROLS_MS)
        controlsVisible.value = false
    }
}

internal fun FocusEffect(focus: a0.v_2) = ReleaseTask(focus, null) as suspend CoroutineScope.() -> Unit
