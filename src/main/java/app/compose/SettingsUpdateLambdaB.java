/*
 * Redraw callback that stores the arguments of one FontChange.update call and replays them each
 * time it is invoked with a PendingSyncJob, then returns Unit. Before each replay the stored
 * change bits are OR-ed with 1 and passed through TextUtils.updateChangedFlags. The default bits
 * are passed unchanged.
 */
package app.compose;

import app.functions.Clock;
import app.functions.Function2;

import app.runtime.PendingSyncJob;
import app.runtime.TextUtils;

import app.style.TextStyle;

import app.ui.icon.KotlinUnit;

public final class SettingsUpdateLambdaB implements Function2 {
    public final String $formattedValue;
    public final TextStyle $textStyle;
    public final boolean $highlight;
    public final Clock $onClick;
    public final int $$changed;
    public final int $$default;

    public SettingsUpdateLambdaB(String formattedValue, boolean highlight, Clock onClick, TextStyle textStyle, int i, int i2) {
        this.$formattedValue = formattedValue;
        this.$highlight = highlight;
        this.$onClick = onClick;
        this.$textStyle = textStyle;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is ignored. The first must be a PendingSyncJob or the cast throws
        // ClassCastException.
        PendingSyncJob pendingSyncJob = (PendingSyncJob) obj;
        FontChange.update(this.$formattedValue, this.$highlight, this.$onClick, this.$textStyle, pendingSyncJob, TextUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
        return KotlinUnit.INSTANCE;
    }
}
