/*
 * Redraw callback that replays one VectorImageUtils.DrawVectorOrBitmap call with its stored float,
 * style and two flags, then returns Unit. The stored change bits are OR-ed with 1 and run through
 * TextUtils.updateChangedFlags on every invoke. The default bits pass through as given.
 */
package app.compose;

import app.functions.Function2;

import app.runtime.PendingSyncJob;
import app.runtime.TextUtils;

import app.style.TextStyle;

import app.ui.icon.KotlinUnit;
import app.ui.icon.VectorImageUtils;

public final class FloatSettingsLambda implements Function2 {
    public final boolean $checked;
    public final boolean $horizontalArrangement;
    public final float $homeImage;
    public final TextStyle $textStyle;
    public final int $$changed;
    public final int $$default;

    /**
     * Parameters map out of declaration order: f goes to $homeImage, checked to $checked and z to
     * $horizontalArrangement.
     */
    public FloatSettingsLambda(float f, TextStyle textStyle, boolean checked, boolean z, int i, int i2) {
        this.$homeImage = f;
        this.$textStyle = textStyle;
        this.$checked = checked;
        this.$horizontalArrangement = z;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PendingSyncJob pendingSyncJob = (PendingSyncJob) obj;
        VectorImageUtils.DrawVectorOrBitmap(this.$homeImage, this.$textStyle, this.$checked, this.$horizontalArrangement, pendingSyncJob, TextUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
        return KotlinUnit.INSTANCE;
    }
}
