/*
 * Restart block of the theme root: composes TextStyles.IconRow again with the changed flags it was
 * first called with, marked as forced.
 */
package jobs;

import G3.p_2;

import app.theme.TextStyles;

import core.UnitValue;

import runtime.ComposerContext;

public final class RecomposeLambda implements p_2 {
    public final int changed;

    public RecomposeLambda(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        TextStyles.IconRow((ComposerContext) composer, J.d_2.P(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
