/*
 * Sets subtitleTracks to the text-type track groups that hold at least one track, replacing the
 * whole list each time the player reports changed tracks.
 */
package app.player

import androidx.compose.runtime.MutableState
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Tracks

class SubtitleTrackListener(
    private val subtitleTracks: MutableState<List<Tracks.Group>>,
) : Player.Listener {
    override fun onTracksChanged(tracks: Tracks) {
        subtitleTracks.value = tracks.groups.filter { group ->
            group.type == C.TRACK_TYPE_TEXT && group.length > 0
        }
    }
}
