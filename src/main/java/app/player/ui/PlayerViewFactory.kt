/*
 * Builds one of two things for a shared ExoPlayer, chosen by kind when invoked: a PlayerReleaser
 * for a disposable-effect scope, or a full-size PlayerView bound to that player for a Context.
 * Kinds 0, 3 and 4 expect a DisposableEffectScope and map to releaser codes 0, 1 and 2. Kinds 1, 2
 * and every other value expect a Context and differ only in how the view is set up. Passing the
 * wrong argument type for a kind fails with a ClassCastException.
 */
package app.player.ui

import runtime.DisposableEffectScope
import fonts.FontResources
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.PlayerView

class PlayerViewFactory(
    val player: ExoPlayer,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast is the only check made on p1 here; the scope itself is not used to
                // build the releaser.
                p1 as DisposableEffectScope
                return PlayerReleaser(player, 0)
            }
            1 -> {
                val context = p1 as Context
                val view = PlayerView(context)

                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Controls and the buffering indicator are both off, so the view shows only the
                // video. keepScreenOn keeps the display awake while this view is shown.
                view.useController = false
                view.setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
                view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                view.keepScreenOn = true
                view.isFocusable = false
                view.isFocusableInTouchMode = false
                view.setBackgroundColor(Color.BLACK)
                view.player = player
                return view
            }
            // Lighter setup than kind 1: no keepScreenOn, no black background, and touch-mode
            // focus is left at its default.
            2 -> {
                val context = p1 as Context
                val view = PlayerView(context)
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                view.useController = false
                view.setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
                view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                view.isFocusable = false
                view.player = player
                return view
            }
            3 -> {
                p1 as DisposableEffectScope
                return PlayerReleaser(player, 1)
            }
            4 -> {
                p1 as DisposableEffectScope
                return PlayerReleaser(player, 2)
            }
            else -> {
                // Fallback for every kind outside 0 to 4, for example kind 5. Unlike kind 1 it
                // leaves resizeMode at the PlayerView default and restyles the subtitles.
                val context = p1 as Context
                val view = PlayerView(context)

                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                view.useController = false
                view.setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
                view.keepScreenOn = true
                view.isFocusable = false
                view.isFocusableInTouchMode = false
                view.setBackgroundColor(Color.BLACK)
                view.player = player

                val subtitleView2 = view.subtitleView
                // subtitleView can be null, and then the view is returned without any caption
                // styling.
                if (subtitleView2 != null) {
                    // Turning off embedded styles and font sizes means the style set below applies
                    // whatever the subtitle track carries: white text, transparent background and
                    // window, and a black outline edge.
                    subtitleView2.setApplyEmbeddedStyles(false)
                    subtitleView2.setApplyEmbeddedFontSizes(false)
                    // Subtitle typeface is loaded from a bundled font resource
                    subtitleView2.setStyle(
                        CaptionStyleCompat(
                            Color.WHITE,
                            Color.TRANSPARENT,
                            Color.TRANSPARENT,
                            CaptionStyleCompat.EDGE_TYPE_OUTLINE,
                            Color.BLACK,
                            FontResources.getFont(context, 2131230722)
                        )
                    )
                }
                return view
            }
        }
    }
}
