/*
 * Redraw callback that replays PosterDetails.showDetails with seven stored values and the
 * PendingSyncJob it is invoked with, then returns Unit. The boxed Double and Integer fields are
 * passed without unboxing, so null values reach showDetails as they are.
 */
package app.compose;

import app.functions.Function2;

import app.runtime.PendingSyncJob;
import app.runtime.TextUtils;

import app.style.TextStyle;

import app.ui.icon.KotlinUnit;

public final class DoubleSettingsLambda implements Function2 {
    public final Double $defaultValue;
    public final String $horizontalArrangement;
    public final Integer $maxLines;
    public final Integer $minLines;
    public final String $placeholder;
    public final TextStyle $textStyle;
    public final String $unit;

    /**
     * The trailing int is accepted but not stored. invoke always passes updateChangedFlags(1),
     * whatever the caller gave here.
     */
    public DoubleSettingsLambda(Double d, String str, String str2, Integer num, Integer num2, TextStyle textStyle, String str3, int i) {
        this.$defaultValue = d;
        this.$placeholder = str;
        this.$unit = str2;
        this.$minLines = num;
        this.$maxLines = num2;
        this.$textStyle = textStyle;
        this.$horizontalArrangement = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PendingSyncJob pendingSyncJob = (PendingSyncJob) obj;
        PosterDetails.showDetails(this.$defaultValue, this.$placeholder, this.$unit, this.$minLines, this.$maxLines, this.$textStyle, this.$horizontalArrangement, pendingSyncJob, TextUtils.updateChangedFlags(1));
        return KotlinUnit.INSTANCE;
    }
}
