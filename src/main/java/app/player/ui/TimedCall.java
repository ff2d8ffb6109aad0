/*
 * Render action that draws CaptionText from the stored text and two long values, using a fixed
 * value from ChangeFlags.update(439) rather than the caller's changed value.
 */
package app.player.ui;

import functions.ScopedAction;

import runtime.UnitValue;

import state.ChangeFlags;
import state.RenderScope;

public final class TimedCall implements ScopedAction {
    public final String text;
    public final long primary;
    public final long secondary;

    public TimedCall(String text, long primary, int flags, long secondary) {
        this.text = text;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // functions.ScopedAction
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        EpisodeScreenKt.CaptionText(this.text, this.primary, this.secondary, (RenderScope) composer, ChangeFlags.update(439));
        return UnitValue.VALUE;
    }
}
