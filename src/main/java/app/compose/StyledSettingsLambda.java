/*
 * Redraw callback that replays StyledRenderer.renderStyled with a stored title string, Callback,
 * placeholder string, shape, int and Clock, plus the PendingSyncJob it is invoked with, then
 * returns Unit. The change bits are OR-ed with 1 and passed through TextUtils.updateChangedFlags.
 * The default bits are passed as stored.
 */
package app.compose;

import app.functions.Callback;
import app.functions.Clock;
import app.functions.Function2;

import app.runtime.PendingSyncJob;
import app.runtime.TextUtils;

import app.style.Shape;

import app.support.StyledRenderer;

import app.ui.icon.KotlinUnit;

public final class StyledSettingsLambda implements Function2 {
    public final String $id;
    public final int $maxHeight;
    public final String $pageSize;
    public final Clock $preferred;
    public final Shape $shape;
    public final Callback $textAlign;
    public final int $$changed;
    public final int $$default;

    /**
     * Fields take other names than the parameters: title goes to $id, subtitle to $textAlign,
     * placeholder to $pageSize, i to $maxHeight and onClick to $preferred. i2 and i3 are the
     * change and default bits.
     */
    public StyledSettingsLambda(String title, Callback subtitle, String placeholder, Shape shape, int i, Clock onClick, int i2, int i3) {
        this.$id = title;
        this.$textAlign = subtitle;
        this.$pageSize = placeholder;
        this.$shape = shape;
        this.$maxHeight = i;
        this.$preferred = onClick;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PendingSyncJob pendingSyncJob = (PendingSyncJob) obj;
        StyledRenderer.renderStyled(this.$id, this.$textAlign, this.$pageSize, this.$shape, this.$maxHeight, this.$preferred, pendingSyncJob, TextUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
        return KotlinUnit.INSTANCE;
    }
}
