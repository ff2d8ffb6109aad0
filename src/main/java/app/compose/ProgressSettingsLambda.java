/*
 * Redraw callback that replays SettingsRenderers.renderProgress with a stored Clock, style,
 * border, aspect ratio and light, plus the PendingSyncJob it receives, then returns Unit. The
 * change bits are OR-ed with 1 and passed through TextUtils.updateChangedFlags. The default bits
 * go through untouched.
 */
package app.compose;

import app.draw.Border;

import app.functions.Clock;
import app.functions.Function2;

import app.lighting.Light;

import app.runtime.PendingSyncJob;
import app.runtime.TextUtils;

import app.style.TextStyle;

import app.support.SettingsRenderers;

import app.ui.icon.KotlinUnit;

public final class ProgressSettingsLambda implements Function2 {
    public final float $aspectRatio;
    public final Border $border;
    public final Clock $content;
    public final Light $light;
    public final TextStyle $textStyle;
    public final int $$changed;
    public final int $$default;

    /**
     * Parameter names differ from the fields they fill: cLinearOutSlowInEasing becomes $content,
     * interactiveSurface becomes $border and aspectRatioRange becomes $light.
     */
    public ProgressSettingsLambda(Clock cLinearOutSlowInEasing, TextStyle textStyle, Border interactiveSurface, float f, Light aspectRatioRange, int i, int i2) {
        this.$content = cLinearOutSlowInEasing;
        this.$textStyle = textStyle;
        this.$border = interactiveSurface;
        this.$aspectRatio = f;
        this.$light = aspectRatioRange;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PendingSyncJob pendingSyncJob = (PendingSyncJob) obj;
        SettingsRenderers.renderProgress(this.$content, this.$textStyle, this.$border, this.$aspectRatio, this.$light, pendingSyncJob, TextUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
        return KotlinUnit.INSTANCE;
    }
}
