package app.player

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.playback.PlayerControl
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import top.valromex.donghova.features.chat.data.PartyPlaybackSync

class PlayerSyncEffect(
    val exoPlayer: ExoPlayer,
    val syncState: MutableState<PartyPlaybackSync?>,
    // 0 attaches the party sync listener, anything else the playback state listener
    val variant: Int
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        when (variant) {
            0 -> {
                val sync: PartyPlaybackSync? = syncState.value
                if (sync == null) {
                    // With no party, nothing is attached and the disposable has nothing to undo.
                    return IndexedNoOpDisposable(0)
                } else {
                    val controller = PlayerControl(exoPlayer)
                    val listener = PartyPlayerListener(sync)
                    exoPlayer.addListener(listener)
                    sync.player = controller
                    sync.syncActive = false
                    // When no seek was pending and this member is known, the room is asked for its
                    // current state.
                    if (!sync.sendSeekIfPending() && sync.state.value.me != null) {
                        sync.sender.send(buildJsonObject {
                            put("type", "sync_request")
                        })
                    }
                    // The remover receives the listener, sync and controller attached above.
                    return PlayerListenerRemover(exoPlayer, listener, sync, controller)
                }
            }
            else -> {
                // This listener is removed on dispose, so re-running the effect never stacks
                // listeners.
                val listener = PlaybackStateListener(syncState)
                exoPlayer.addListener(listener)
                return p1.onDispose { exoPlayer.removeListener(listener) }
            }
        }
    }
}
