/*
 * Player callback whose kind chooses between toggling, playing or pausing the ExoPlayer.
 */
package app.liveplayer;

import androidx.media3.exoplayer.ExoPlayer;

import functions.Clock;

import app.ui.icon.KotlinUnit;

public final class PlaybackAction implements Clock {
    public final int kind;
    public final ExoPlayer player;

    public PlaybackAction(ExoPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    public Object invoke() {
        switch (kind) {
            case 0:
                // Kind 0 and the default branch both invert playWhenReady. Kinds 0 to 2 return
                // true, while any other kind returns KotlinUnit.INSTANCE.
                ExoPlayer player = this.player;
                player.setPlayWhenReady(!player.getPlayWhenReady());
                return true;
            case 1:
                this.player.play();
                return true;
            case 2:
                this.player.pause();
                return true;
            default:
                ExoPlayer player2 = this.player;
                player2.setPlayWhenReady(!player2.getPlayWhenReady());
                return KotlinUnit.INSTANCE;
        }
    }
}
