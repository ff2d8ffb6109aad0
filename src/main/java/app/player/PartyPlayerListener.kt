/*
 * Links the media player and a party playback sync in both directions: user play/pause changes and
 * seeks go out as playback actions, while playback-state and timeline changes hand any pending
 * remote state to applyRemoteState.
 */
package app.player

import androidx.media3.common.Player
import androidx.media3.common.Timeline
import top.valromex.donghova.features.chat.data.PartyPlaybackSync
import top.valromex.donghova.features.chat.data.PlaybackAction

class PartyPlayerListener(
    private val sync: PartyPlaybackSync,
) : Player.Listener {
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // Changes with any other reason, such as losing audio focus or reaching the end of media,
        // are not sent to the party.
        if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST) {
            val action = if (playWhenReady) PlaybackAction.Play else PlaybackAction.Pause
            sync.sendPlaybackAction(action)
        }
    }

    override fun onPositionDiscontinuity(
        old: Player.PositionInfo,
        new: Player.PositionInfo,
        reason: Int,
    ) {
        // Only seeks are sent; automatic transitions, removals and other discontinuities are
        // ignored.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            sync.sendPlaybackAction(PlaybackAction.Seek)
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // pendingSync is destructured into three components and reapplied on every state change
        // while it stays set, since nothing in this listener clears it.
        sync.pendingSync?.let { (isPlaying, time, action) ->
            sync.applyRemoteState(isPlaying, time, action)
        }
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        sync.pendingSync?.let { (isPlaying, time, action) ->
            sync.applyRemoteState(isPlaying, time, action)
        }
    }
}
