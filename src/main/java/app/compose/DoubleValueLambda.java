/*
 * Redraw callback that replays SettingsRenderers.renderValue with a stored double and text style,
 * plus the PendingSyncJob it receives, then returns Unit.
 */
package app.compose;

import app.functions.Function2;

import app.runtime.PendingSyncJob;
import app.runtime.TextUtils;

import app.style.TextStyle;

import app.support.SettingsRenderers;

import app.ui.icon.KotlinUnit;

public final class DoubleValueLambda implements Function2 {
    public final double $tintColor;
    public final TextStyle $textStyle;

    /**
     * The int parameter is not stored. invoke always sends updateChangedFlags(1) instead.
     */
    public DoubleValueLambda(double d, TextStyle textStyle, int i) {
        this.$tintColor = d;
        this.$textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PendingSyncJob pendingSyncJob = (PendingSyncJob) obj;
        SettingsRenderers.renderValue(this.$tintColor, this.$textStyle, pendingSyncJob, TextUtils.updateChangedFlags(1));
        return KotlinUnit.INSTANCE;
    }
}
