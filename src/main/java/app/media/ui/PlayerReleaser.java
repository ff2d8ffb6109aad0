/*
 * Disposable that releases the ExoPlayer it holds when disposed; kind 0 and every other kind do
 * the same thing, so kind does not change behaviour.
 */
package app.media.ui;

import runtime.Disposable;

import androidx.media3.exoplayer.ExoPlayer;

/** Releases the player when disposed. */
public final class PlayerReleaser implements Disposable {
    public final int kind;
    public final ExoPlayer player;

    public PlayerReleaser(ExoPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                this.player.release();
                break;
            default:
                this.player.release();
                break;
        }
    }
}
