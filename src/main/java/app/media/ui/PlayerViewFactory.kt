/*
 * Kinds 0 and 2 ignore p0 and return a PlayerReleaser with a second argument of 0 or 1. Kind 1 and
 * every other value cast p0 to a Context and build a PlayerView. Both view branches set the same
 * properties, and only the catch-all branch also restyles the subtitle view.
 */
package app.media.ui

import G3.l_2
import W0.j_2

import android.content.Context
import android.view.ViewGroup

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.PlayerView

/**
 * Returns either a configured PlayerView bound to the given player or a PlayerReleaser for it.
 * Which one depends only on kind, so each instance always produces the same sort of object.
 */
class PlayerViewFactory(
    private val player: ExoPlayer,
    private val kind: Int,
) : l_2 {
    override fun invoke(p0: Any?): Any =
        when (kind) {
            0 -> PlayerReleaser(player, 0)
            1 -> {
                // A p0 that is not a Context throws ClassCastException here.
                val context = p0 as Context
                PlayerView(context).apply {
                    // -1 is MATCH_PARENT for both dimensions, and -16777216 below is opaque black.
                    layoutParams = ViewGroup.LayoutParams(-1, -1)
                    useController = false
                    setShowBuffering(0)
                    resizeMode = 0
                    keepScreenOn = true
                    isFocusable = false
                    isFocusableInTouchMode = false
                    setBackgroundColor(-16777216)
                    // The qualified this is needed because plain player inside apply refers to the
                    // PlayerView's own property.
                    this.player = this@PlayerViewFactory.player
                }
            }
            2 -> PlayerReleaser(player, 1)
            else -> {
                val context = p0 as Context
                PlayerView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(-1, -1)
                    useController = false
                    setShowBuffering(0)
                    resizeMode = 0
                    keepScreenOn = true
                    isFocusable = false
                    isFocusableInTouchMode = false
                    setBackgroundColor(-16777216)
                    this.player = this@PlayerViewFactory.player
                    subtitleView?.apply {
                        // Ignoring embedded styles and font sizes lets the style set below take
                        // effect: white text on a transparent background and window, with a black
                        // outline edge.
                        setApplyEmbeddedStyles(false)
                        setApplyEmbeddedFontSizes(false)
                        setStyle(
                            CaptionStyleCompat(
                                -1,
                                0,
                                0,
                                1,
                                -16777216,
                                j_2.a(context, R.font.roboto),
                            ),
                        )
                    }
                }
            }
        }
}
