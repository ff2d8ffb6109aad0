/*
 * Redraw callback that holds nine display values for one SettingsRenderers.renderMultiField call
 * and replays them with the PendingSyncJob it is invoked with, returning Unit. Each replay passes
 * the stored change bits OR-ed with 1 through TextUtils.updateChangedFlags. The default bits pass
 * unchanged.
 */
package app.compose;

import app.functions.Clock;
import app.functions.Function2;

import app.runtime.PendingSyncJob;
import app.runtime.TextUtils;

import app.style.TextStyle;

import app.support.SettingsRenderers;

import app.ui.icon.KotlinUnit;

public final class MultiFieldSettingsLambda implements Function2 {
    public final String $author;
    public final int $badgeSize;
    public final Clock $characters;
    public final String $contentRating;
    public final String $ocRating;
    public final TextStyle $textStyle;
    public final Double $episodeProgress;
    public final Float $complicationSettings;
    public final String $displayText;
    public final int $$changed;
    public final int $$default;

    /**
     * Some names shift on assignment: value is stored as $author, displayValue as $contentRating
     * and onClick as $characters. The rest keep their parameter names.
     */
    public MultiFieldSettingsLambda(String value, String displayValue, Clock onClick, TextStyle textStyle, String ocRating, Double episodeProgress, Float complicationSettings, int badgeSize, String displayText, int i, int i2) {
        this.$author = value;
        this.$contentRating = displayValue;
        this.$characters = onClick;
        this.$textStyle = textStyle;
        this.$ocRating = ocRating;
        this.$episodeProgress = episodeProgress;
        this.$complicationSettings = complicationSettings;
        this.$badgeSize = badgeSize;
        this.$displayText = displayText;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PendingSyncJob pendingSyncJob = (PendingSyncJob) obj;
        // Arguments go to renderMultiField in constructor order, followed by the job, the adjusted
        // change bits and the default bits. The boxed Double and Float are not unboxed, so nulls
        // pass straight through.
        SettingsRenderers.renderMultiField(this.$author, this.$contentRating, this.$characters, this.$textStyle, this.$ocRating, this.$episodeProgress, this.$complicationSettings, this.$badgeSize, this.$displayText, pendingSyncJob, TextUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
        return KotlinUnit.INSTANCE;
    }
}
