/*
 * What the cast player shows over the video: the caption of the moment, the loading or failure
 * state, and, while the controls are up, the title, the time and whether it plays. The remote's
 * keys go to PlayerKeyHandler.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onKeyEvent
import androidx.media3.exoplayer.ExoPlayer
import app.player.RetryBackoffPolicy
import app.util.localizeDigits
import cast.CastPlay
import top.valromex.donghova.features.player.data.SubtitleCue

@Composable
fun PlayerOverlay(
    focus: a0.v_2,
    player: ExoPlayer,
    retry: RetryBackoffPolicy,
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
    val keys = PlayerKeyHandler(player, retry, controlsVisible as J.J0_2<Boolean>, lastInteraction as J.H0_2,
        seekTarget as J.J0_2<Long?>, duration as J.H0_2)
    Box(Modifier.fillMaxSize().focusRequester(focus).onKeyEvent { keys(it) as Boolean }.focusable()) {
        val seconds = position.longValue / 1000.0
        val caption = subtitles.value.filterIsInstance<SubtitleCue>().lastOrNull { seconds >= it.start && seconds <= it.end }
        if (caption != null) CaptionText(caption.text, Modifier)
        when {
            failed.value -> Text("پخش این ویدیو ممکن نشد")
            buffering.value -> Text("در حال بارگذاری…")
        }
        if (controlsVisible.value) Column {
            Text(currentPlay.value?.title.orEmpty())
            Text(clock(seekTarget.value ?: position.longValue) + " / " + clock(duration.longValue))
            Text(if (isPlaying.value) "در حال پخش" else "مکث")
        }
    }
}

/** m:ss (h:mm:ss from an hour) in Persian digits. */
private fun clock(ms: Long): String {
    val s = ms.coerceAtLeast(0L) / 1000
    val text = if (s >= 3600) "%d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60) else "%d:%02d".format(s / 60, s % 60)
    return text.localizeDigits()
}
