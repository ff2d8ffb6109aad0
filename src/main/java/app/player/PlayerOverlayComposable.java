/*
 * Composable lambda that draws the playback progress bar from stored position, duration and
 * buffered times plus callbacks. It skips its group when the composer allows skipping.
 */
package app.player;

import base.UnitValue;

public final class PlayerOverlayComposable implements functions.ScopedAction {

    public final long positionMs;
    public final long durationMs;
    public final long bufferedMs;
    public final ui.DismissCallback insets;
    public final boolean fullscreen;
    public final functions.Callback2 onClose;
    public final functions.Callback onDismiss;

    public PlayerOverlayComposable(
            long positionMs, long durationMs,
            long bufferedMs, ui.DismissCallback insets,
            boolean fullscreen, functions.Callback2 onClose, functions.Callback onDismiss
    ) {
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.bufferedMs = bufferedMs;
        this.insets = insets;
        this.fullscreen = fullscreen;
        this.onClose = onClose;
        this.onDismiss = onDismiss;
    }

    public final Object invoke(Object composer, Object changed) {
        uistate.Composer composerKt = (uistate.Composer) composer;
        int condition = ((Number) changed).intValue();
        // Drawing is skipped only when the low two bits of changed are exactly 2 and the composer
        // reports it is skipping. For example, changed=2 while skipping skips; changed=0, 1 or 3
        // always draws.
        if ((condition & 3) != 2 || !composerKt.getSkipping()) {
            long j = this.bufferedMs;
            functions.Callback onDismiss = this.onDismiss;
            // PlaybackProgressBar receives 0 as its trailing flags argument, whatever the incoming
            // changed value was.
            PlayerScreens.PlaybackProgressBar(
                    positionMs, durationMs, j,
                    insets, fullscreen, onClose,
                    onDismiss, composerKt,
                    0
            );
        } else {
            composerKt.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
