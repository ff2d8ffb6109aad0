// Stands in for media3's Player interface: the members the watch-party sync calls (position,
// play-when-ready, seek, playback state). Interim until the player stand-in lands; it replaces this.
package androidx.media3.common

interface Player {
    val currentPosition: Long
    var playWhenReady: Boolean
    val playbackState: Int
    fun seekTo(positionMs: Long)
    fun play()
    fun pause()

    companion object {
        const val STATE_IDLE = 1
        const val STATE_BUFFERING = 2
        const val STATE_READY = 3
        const val STATE_ENDED = 4
    }
}
