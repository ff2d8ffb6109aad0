/*
 * Adapts a two-argument render action to one of three screen renderers, chosen by the kind given
 * at construction. Kind 0 renders the episode detail screen, kind 1 renders an icon-label row, and
 * any other kind renders the navigation drawer. The three stored objects and the lambda are cast
 * to whatever parameter types the chosen renderer takes. A wrong kind for the stored values fails
 * with a ClassCastException.
 */
package app.player.ui;

import app.drawer.NavDrawer;
import app.widgets.IconLabelRow;

import composition.ContentBlock;

import functions.Callback;
import functions.Callback2;
import functions.ScopedAction;

import graphics.VectorIcon;

import runtime.FunctionValue;
import runtime.UnitValue;

import state.ChangeFlags;
import state.RenderScope;

import top.valromex.donghova.features.player.data.EpisodeDto;

import ui.Decoration;

public final class DispatchCall implements ScopedAction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final FunctionValue lambda;

    public DispatchCall(Object first, Object second, Object third, FunctionValue lambda, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.lambda = lambda;
    }

    @Override // functions.ScopedAction
    public final Object invoke(Object composer, Object changed) {
        // The composer argument must be a RenderScope, and the changed argument must be an Integer
        // or the unboxing cast fails.
        RenderScope renderScope = (RenderScope) composer;
        ((Integer) changed).intValue();
        // Each branch passes its own fixed value through ChangeFlags.update instead of the
        // caller's changed value: 1 for the detail screen and drawer, 3457 for the row.
        switch (this.kind) {
            case 0:
                int detailFlags = ChangeFlags.update(1);
                EpisodeScreenKt.TvDetailScreen((EpisodeDto) this.first, (TvEpisodeWatch) this.second, (String) this.third, (Callback) this.lambda, renderScope, detailFlags);
                break;
            case 1:
                int rowFlags = ChangeFlags.update(3457);
                IconLabelRow.render((Decoration) this.first, (VectorIcon) this.second, (String) this.third, (ContentBlock) this.lambda, renderScope, rowFlags);
                break;
            default:
                int drawerFlags = ChangeFlags.update(1);
                NavDrawer.render((Callback2) this.first, (ScopedAction) this.second, (ScopedAction) this.third, (Callback) this.lambda, renderScope, drawerFlags);
                break;
        }
        // Every branch returns the unit value, so callers get nothing back from rendering.
        return UnitValue.VALUE;
    }
}
