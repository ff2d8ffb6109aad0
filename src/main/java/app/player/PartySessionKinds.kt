/*
 * The party kinds of three merged classes, moved here from their files, whose other kinds need
 * compose-ui's focus state, player v1's panel and search state and a playback-state listener that
 * aren't built: ActionHandler 3 and 4 (the party panel's everyone-controls switch and chat line),
 * FlagUpdater 0 (the chat panel opened or closed) and PlayerSyncEffect 0 (the player joined to the
 * party session while the watch screen shows it). PartyState in the first two is the session.
 */
package app.player

import J.J0_2
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.player.ComponentBridge as PlayerControl
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import top.valromex.donghova.features.chat.data.PartyPlaybackSync
import top.valromex.donghova.features.chat.data.PartyPlaybackSync as PartyState

internal class ActionHandler(
    private val state: J0_2<Any?>,
    private val branch: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (branch) {
            // The party branches do nothing without an active party. Messages go over the socket
            // as JSON objects with a type field.
            3 -> {
                (state.value as PartyState?)?.let { party ->
                    party.sender.send(buildJsonObject {
                        put("type", "everyone_controls")
                        put("value", value as Boolean)
                    })
                }
            }

            4 -> {
                (state.value as PartyState?)?.let { party ->
                    party.sender.send(buildJsonObject {
                        put("type", "chat")
                        put("content", value as String)
                    })
                }
            }
        }
        return Unit
    }
}

internal class FlagUpdater(
    private val state: J0_2<Any?>,
    private val chatState: J0_2<Any?>,
    private val branch: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val flag = value as Boolean
        state.value = flag
        (chatState.value as PartyState?)?.let { party ->
            party.released = flag
            // Opening the chat zeroes the unread count. Closing it leaves the count unchanged.
            if (flag)
                party.state.update { partyState -> partyState.copy(unread = 0) }
        }
    }
}

class PlayerSyncEffect(
    val exoPlayer: ExoPlayer,
    val syncState: MutableState<PartyPlaybackSync?>,
    // 0 attaches the party sync listener, anything else the playback state listener
    val variant: Int
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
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
}
