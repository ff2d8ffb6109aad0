/*
 * Each call copies Compose-held player state onto a media3 PlayerView: the resize mode,
 * keep-screen-on while playing or loading, and the subtitle visibility and bottom padding.
 */
package app.player.ui2

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.ui.PlayerView

internal class PlayerViewUpdate(
    private val resizeMode: Int,
    private val playingFlow: MutableState<Boolean>,
    private val loadingFlow: MutableState<Boolean>,
    private val subtitlesVisible: Boolean,
    private val subtitleBottomPadding: State<Float>,
) : Function1<PlayerView, Unit> {
    override fun invoke(view: PlayerView) {
        view.resizeMode = resizeMode
        val playing = playingFlow.value
        view.keepScreenOn = playing || loadingFlow.value
        // Skipped entirely when the view has no subtitle view.
        view.subtitleView?.apply {
            setVisibility(if (subtitlesVisible) View.VISIBLE else View.GONE)
            setBottomPaddingFraction(subtitleBottomPadding.value)
        }
    }
}
