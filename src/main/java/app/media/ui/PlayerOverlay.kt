/*
 * The cast player's screen: the video (PlayerViewFactory kind 1's PlayerView) and over it the
 * caption of the moment, the loading or failure state, and, while the controls are up, the title,
 * the time row (DurationLabel) and whether it plays. The remote's keys go to PlayerKeyHandler.
 */
package app.media.ui

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.player.SeekStepper
import cast.CastPlay
import top.valromex.donghova.features.player.data.SubtitleCue

/**
 * Reads the states the caller owns and writes none of them here; the mutable ones go on to
 * PlayerKeyHandler.
 */
@Composable
fun PlayerOverlay(
    focus: a0.v_2,
    player: ExoPlayer,
    seekStepper: SeekStepper,
    controlsVisible: MutableState<Boolean>,
    lastInteraction: MutableLongState,
    seekTarget: MutableState<Long?>,
    duration: MutableLongState,
    subtitles: State<List<Any>>,
    position: MutableLongState,
    viewModel: PlayerViewModel,
    buffering: State<Boolean>,
    failed: State<Boolean>,
    isPlaying: State<Boolean>,
    currentPlay: State<CastPlay?>,
) {
    // The handler is built again on each recomposition, always from the same player and states.
    val keys = PlayerKeyHandler(player, seekStepper, controlsVisible as J.J0_2<Boolean>, lastInteraction as J.H0_2,
        seekTarget as J.J0_2<Long?>, duration as J.H0_2)
    // The requester comes before focusable, so focus can land on this box; a true result from the
    // handler consumes the key.
    Box(Modifier.fillMaxSize().focusRequester(focus).onKeyEvent { keys(it) as Boolean }.focusable()) {
        // The empty update block leaves the kind 1 view as created.
        AndroidView({ PlayerViewFactory(player, 1)(it) as PlayerView }, Modifier.fillMaxSize()) {}
        // The position is in milliseconds and cues are in seconds, so 12,500 ms compares as 12.5.
        val seconds = position.longValue / 1000.0
        // Both cue bounds are inclusive, and when cues overlap the last one in the list wins.
        val caption = subtitles.value.filterIsInstance<SubtitleCue>().lastOrNull { seconds >= it.start && seconds <= it.end }
        if (caption != null) CaptionText(caption.text, Modifier)
        // A failure hides the buffering text.
        when {
            failed.value -> Text("پخش این ویدیو ممکن نشد")
            buffering.value -> Text("در حال بارگذاری…")
        }
        if (controlsVisible.value) Column {
            Text(currentPlay.value?.title.orEmpty())
            // 30,000 of 120,000 ms fills 0.25; a duration of zero or less fills 0 and avoids
            // dividing by it.
            val filled = if (duration.longValue > 0) (position.longValue.toFloat() / duration.longValue).coerceIn(0f, 1f) else 0f
            DurationLabel(duration.longValue, filled, position as J.H0_2)(currentComposer, 0)
            Text(if (isPlaying.value) "در حال پخش" else "مکث")
        }
    }
}
