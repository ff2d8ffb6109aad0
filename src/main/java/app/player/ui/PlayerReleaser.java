/*
 * Disposal callback that releases the held ExoPlayer when a() runs; every variant value, the
 * default included, leads to the same release call.
 */
package app.player.ui;

import J.Z_2;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerReleaser implements Z_2 {
    public final int variant;
    public final ExoPlayer player;

    public PlayerReleaser(ExoPlayer exoPlayer, int i) {
        this.variant = i;
        this.player = exoPlayer;
    }

    @Override
    public final void a() {
        switch(this.variant) {
            case 0:
                this.player.release();
                return;
            case 1:
                this.player.release();
                return;
            default:
                this.player.release();
        }
    }
}
