/*
 * Holds the arguments for one PlayerUiKt.SidePanel call and repeats that call whenever
 * invoke runs with a composer. Title, icon, options, current value, change handler and $default
 * are passed through unchanged.
 */
package app.player.ui2;

import java.util.List;

public final class PlayerContentFunction implements G3.p_2 {
    public final String $label;
    public final androidx.compose.ui.graphics.vector.ImageVector $icon;
    public final List $options;
    public final String $current;
    public final R.b_2 $change;
    public final int $changed;
    public final int $default;

    public PlayerContentFunction(String str, androidx.compose.ui.graphics.vector.ImageVector icon, List list, String str2, R.b_2 change, int i, int i2) {
        this.$label = str;
        this.$icon = icon;
        this.$options = list;
        this.$current = str2;
        this.$change = change;
        this.$changed = i;
        this.$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.t_2 composer = (J.t_2) obj;
        ((Integer) obj2).intValue();
        // The stored $changed goes to J.d_2.P with its lowest bit set; for example, 6 becomes 7.
        // The integer second argument is read and then ignored.
        int iUpdateChangedFlags = J.d_2.P(this.$changed | 1);
        String title = this.$label;
        androidx.compose.ui.graphics.vector.ImageVector icon = this.$icon;
        R.b_2 change = this.$change;
        int i = this.$default;
        PlayerUiKt.SidePanel(androidx.compose.foundation.layout.BoxScope.Instance, title, icon, this.$options, this.$current, (kotlin.jvm.functions.Function0) change);
        return o3.d0_2.a;
    }
}
