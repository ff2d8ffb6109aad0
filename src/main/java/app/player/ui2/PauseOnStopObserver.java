/*
 * Reacts only to ON_STOP; every other lifecycle event is ignored. On stop it pauses the player,
 * calls the callback stored in the callback holder with FALSE, and then flushes the view model's
 * preferences.
 */
package app.player.ui2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

public final class PauseOnStopObserver implements LifecycleEventObserver {
    public final ExoPlayer player;
    public final PlayerViewModel viewModel;
    public final androidx.compose.runtime.State callback;

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP) {
            this.player.pause();
            ((kotlin.jvm.functions.Function1) this.callback.getValue()).invoke(Boolean.FALSE);
            this.viewModel.getPlayerProfiles().retryPending();
        }
    }

    public PauseOnStopObserver(ExoPlayer exoPlayer, PlayerViewModel playerViewModel, androidx.compose.runtime.State callback) {
        this.player = exoPlayer;
        this.viewModel = playerViewModel;
        this.callback = callback;
    }
}
