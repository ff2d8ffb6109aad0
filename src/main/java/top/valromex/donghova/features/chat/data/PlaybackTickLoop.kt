/*
 * Runs as a suspend function given a scope. After an initial 4 s wait it loops every 4 s, reading
 * the owner's shared state and player afresh on each round and sending a tick with the position
 * and playWhenReady through the owner's sender. Receivers apply ticks with the widest tolerance,
 * 1.6 s.
 */
package top.valromex.donghova.features.chat.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// Periodically reports the local playback position while this client hosts the room.
internal class PlaybackTickLoop(
    private val owner: PartyPlaybackSync
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(4000L)
        while (true) {
            val current = owner.state.value
            val p = owner.player
            // A round that fails a check is skipped without ending the loop; only cancelling the
            // job stops it.
            if (
                current.status != ChatStatusKind.Closed &&
                current.finished == null &&
                current.isHostInRoom &&
                p != null &&
                p.isActive
            ) {
                owner.sender.send(
                    buildJsonObject {
                        put("type", "tick")
                        put("time_sec", p.positionSeconds())
                        put("playing", p.exoPlayer.playWhenReady)
                    }
                )
            }
            delay(4000L)
        }
    }
}
