/*
 * Repeats one of three composable calls, and each constructor fixes which one through $kind. Kind
 * 0 calls PlayerControlKt.ErrorRetryCard, kind 1 calls PlayerControlKt.SubscriptionPrompt, and
 * kind 2 calls SettingRowKt.SettingRow. $onRetry and $buttonLabel carry different data for each
 * kind, so their meaning depends on which constructor ran.
 */
package app.player.ui2;

import components.SettingRowKt;

public final class ActionDispatcher implements G3.p_2 {
    public final int $kind;
    public final String $message;
    public final G3.a_2 $onSelect;
    /**
     * Declared as Object because kind 0 stores a G3.a_2 here, kind 1 an Integer and kind 2 a
     * V.p_2. Each branch of invoke casts it back to the type its own kind stored.
     */
    public final Object $onRetry;
    public final String $buttonLabel;
    public final int $changed;
    public final int $default;

    public ActionDispatcher(String str, G3.a_2 onSelect, G3.a_2 onRetry, String str2, int i, int i2) {
        this.$kind = 0;
        this.$message = str;
        this.$onSelect = onSelect;
        this.$onRetry = onRetry;
        this.$buttonLabel = str2;
        this.$changed = i;
        this.$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                J.t_2 composer = (J.t_2) obj;
                ((Integer) obj2).intValue();
                // Every branch passes $changed to J.d_2.P with its lowest bit set and ignores the
                // integer second argument.
                int iUpdateChangedFlags = J.d_2.P(this.$changed | 1);
                PlayerControlKt.ErrorRetryCard(this.$message, this.$onSelect, (G3.a_2) this.$onRetry, this.$buttonLabel, composer, iUpdateChangedFlags, this.$default);
                return o3.d0_2.a;
            case 1:
                J.t_2 composer2 = (J.t_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = J.d_2.P(this.$changed | 1);
                // The argument order differs from kind 0: the Integer comes second and $onSelect
                // third, the same order in which the kind 1 constructor takes them.
                PlayerControlKt.SubscriptionPrompt(this.$message, (Integer) this.$onRetry, this.$onSelect, this.$buttonLabel, composer2, iUpdateChangedFlags2, this.$default);
                return o3.d0_2.a;
            default:
                J.t_2 composer3 = (J.t_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = J.d_2.P(this.$changed | 1);
                V.p_2 modifier = (V.p_2) this.$onRetry;
                G3.a_2 onSelect = this.$onSelect;
                // For kind 2, $buttonLabel holds the second string, which SettingRow receives
                // before the handler, and the V.p_2 stored in $onRetry goes fourth.
                SettingRowKt.SettingRow(this.$message, this.$buttonLabel, onSelect, modifier, composer3, iUpdateChangedFlags3, this.$default);
                return o3.d0_2.a;
        }
    }

    public ActionDispatcher(String str, Integer num, G3.a_2 onSelect, String str2, int i, int i2) {
        this.$kind = 1;
        this.$message = str;
        this.$onRetry = num;
        this.$onSelect = onSelect;
        this.$buttonLabel = str2;
        this.$changed = i;
        this.$default = i2;
    }

    public ActionDispatcher(String str, String str2, G3.a_2 onSelect, V.p_2 modifier, int i, int i2) {
        this.$kind = 2;
        this.$message = str;
        this.$buttonLabel = str2;
        this.$onSelect = onSelect;
        this.$onRetry = modifier;
        this.$changed = i;
        this.$default = i2;
    }
}
