/*
 * Player.Listener that copies Media3 cue and track updates into Compose MutableState holders owned
 * by the caller, so UI that reads them recomposes when they change.
 */
package app.player.ui2

import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.compose.runtime.MutableState

class PlayerTracksListener(
    val textTracks: MutableState<List<Tracks.Group>>,
    val audioTracks: MutableState<List<Tracks.Group>>,
    val cues: MutableState<List<Cue>>,
) : Player.Listener {
    override fun onCues(cueGroup: CueGroup) { cues.value = cueGroup.cues }
    override fun onTracksChanged(tracks: Tracks) {
        // Groups of length zero are dropped, and each change replaces the previous list rather
        // than adding to it.
        textTracks.value = tracks.groups.filter { it.type == C.TRACK_TYPE_TEXT && it.length > 0 }
        audioTracks.value = tracks.groups.filter { it.type == C.TRACK_TYPE_AUDIO && it.length > 0 }
    }
}
