/*
 * Captures the arguments of a button call so that invoke can repeat the call later. Each
 * constructor fixes variant. The constructor that takes text then onClick sets 1, which routes to
 * ComposeWidgets.button. The constructor that takes text then icon sets 0, which routes to
 * EpisodeComposables.EpisodeButton. Both paths pass the stored fields unchanged, in the same
 * argument order.
 */
package app.player.episodes;

import app.compose.ComposeWidgets;

public final class EpisodeActionFunction implements G3.p_2 {
    /**
     * Set only by the constructors. The type of their second parameter (G3.a_2 versus i0.e_2) is
     * what separates them, so swapping onClick and icon at a call site picks the other target.
     */
    public final int variant;
    public final String text;
    public final G3.a_2 onClick;
    public final V.p_2 modifier;
    public final boolean enabled;
    public final boolean selected;
    public final i0.e_2 icon;
    public final int changed;
    public final int defaults;

    public EpisodeActionFunction(String text, G3.a_2 onClick, V.p_2 modifier, boolean enabled, boolean selected, i0.e_2 icon, int changed, int defaults) {
        this.variant = 1;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.icon = icon;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                J.t_2 composer = (J.t_2) obj;
                ((Number) obj2).intValue();
                // The stored changed value has bit 0 forced on before J.d_2.P is applied; for
                // example, changed 6 becomes 7 and changed 7 stays 7.
                int iUpdateChangedFlags = J.d_2.P(this.changed | 1);
                EpisodeComposables.EpisodeButton(iUpdateChangedFlags, this.defaults, this.onClick, composer, this.modifier, this.icon, this.text, this.enabled, this.selected);
                return o3.d0_2.a;
            default:
                J.t_2 composer2 = (J.t_2) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags2 = J.d_2.P(this.changed | 1);
                ComposeWidgets.button(iUpdateChangedFlags2, this.defaults, this.onClick, composer2, this.modifier, this.icon, this.text, this.enabled, this.selected);
                return o3.d0_2.a;
        }
    }

    public EpisodeActionFunction(String text, i0.e_2 icon, G3.a_2 onClick, V.p_2 modifier, boolean enabled, boolean selected, int changed, int defaults) {
        this.variant = 0;
        this.text = text;
        this.icon = icon;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.changed = changed;
        this.defaults = defaults;
    }
}
