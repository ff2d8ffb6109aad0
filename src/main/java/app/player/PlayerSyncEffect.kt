package app.player

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import top.valromex.donghova.features.chat.data.PartyPlaybackSync

class PlayerSyncEffect(
    val exoPlayer: ExoPlayer,
    val syncState: MutableState<PartyPlaybackSync?>,
    // 0 attaches the party sync listener, anything else the playback state listener
    val variant: Int
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        // Variant 0 (the party sync listener) moved to PartySessionKinds.kt (built).
        when (variant) {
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
