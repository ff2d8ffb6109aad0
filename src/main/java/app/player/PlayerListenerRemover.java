/*
 * Disposal step for a player effect. It detaches the listener from the ExoPlayer, then releases
 * the session's player slot only if that slot still holds this effect's token.
 */
package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import top.valromex.donghova.features.chat.data.PartyPlaybackSync;

public final class PlayerListenerRemover implements androidx.compose.runtime.DisposableEffectResult {

    public final ExoPlayer player;
    public final PartyPlayerListener listener;
    public final PartyPlaybackSync session;
    public final ComponentBridge token;

    public PlayerListenerRemover(
            ExoPlayer player, PartyPlayerListener listener,
            PartyPlaybackSync session, ComponentBridge token
    ) {
        this.player = player;
        this.listener = listener;
        this.session = session;
        this.token = token;
    }

    @Override
    public final void dispose() {
        PartyPlayerListener playerListener = listener;
        player.removeListener(playerListener);
        PartyPlaybackSync partyPlaybackSync = session;
        ComponentBridge playbackToken = token;
        // This is an identity check: if another token has since been stored in the session, it is
        // left in place.
        if (partyPlaybackSync.player == playbackToken) {
            partyPlaybackSync.player = null;
        }
    }
}
