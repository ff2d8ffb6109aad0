/*
 * Redraw callback that replays ResultKt.showStringSettings with a stored title, height and shape,
 * plus the PendingSyncJob it receives, then returns Unit.
 */
package app.compose;

import app.functions.Function2;

import app.runtime.PendingSyncJob;
import app.runtime.TextUtils;

import app.style.Shape;

import app.support.ResultKt;

import app.ui.icon.KotlinUnit;

public final class StringSettingsLambda implements Function2 {
    public final float $height;
    public final Shape $shape;
    public final String $title;
    public final int $$changed;

    public StringSettingsLambda(String title, float height, Shape shape, int i) {
        this.$title = title;
        this.$height = height;
        this.$shape = shape;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PendingSyncJob pendingSyncJob = (PendingSyncJob) obj;
        // OR-ing with 1 sets the lowest change bit before updateChangedFlags; for example, a
        // stored $$changed of 4 goes in as 5.
        ResultKt.showStringSettings(this.$title, this.$height, this.$shape, pendingSyncJob, TextUtils.updateChangedFlags(this.$$changed | 1));
        return KotlinUnit.INSTANCE;
    }
}
