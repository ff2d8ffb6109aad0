/*
 * Captures the arguments of an icon-and-text button call and replays it on invoke, with the target
 * chosen by variant: 0 is EpisodeComponentsKt.EpisodeNavButton, 1 is
 * EpisodeComposables.ActionButton, 2 is PlayerUiKt.SpeedOption. The three constructors differ only
 * in parameter order, and that order alone sets variant. Every branch passes changed ORed with 1
 * through J.d_2.P, then defaults, onClick, the composer, modifier, icon, text and selected.
 */
package app.player.episodes;

import app.player.ui2.PlayerUiKt;

public final class EpisodeRefreshFunction implements G3.p_2 {
    public final int variant;
    public final i0.e_2 icon;
    public final String text;
    public final G3.a_2 onClick;
    public final boolean selected;
    public final V.p_2 modifier;
    public final int changed;
    public final int defaults;

    /**
     * Taking the icon first selects variant 2, and with it SpeedOption.
     */
    public EpisodeRefreshFunction(i0.e_2 icon, String text, G3.a_2 onClick, boolean selected, V.p_2 modifier, int changed, int defaults) {
        this.variant = 2;
        this.icon = icon;
        this.text = text;
        this.onClick = onClick;
        this.selected = selected;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any variant other than 0 or 1 reaches SpeedOption; only the constructors set variant,
        // and they use 0, 1 or 2.
        switch (this.variant) {
            case 0:
                J.t_2 composer = (J.t_2) obj;
                ((Number) obj2).getClass();
                int iUpdateChangedFlags = J.d_2.P(this.changed | 1);
                EpisodeComponentsKt.EpisodeNavButton(iUpdateChangedFlags, this.defaults, this.onClick, composer, this.modifier, this.icon, this.text, this.selected);
                return o3.d0_2.a;
            case 1:
                J.t_2 composer2 = (J.t_2) obj;
                ((Number) obj2).getClass();
                int iUpdateChangedFlags2 = J.d_2.P(this.changed | 1);
                EpisodeComposables.ActionButton(iUpdateChangedFlags2, this.defaults, this.onClick, composer2, this.modifier, this.icon, this.text, this.selected);
                return o3.d0_2.a;
            default:
                J.t_2 composer3 = (J.t_2) obj;
                ((Number) obj2).getClass();
                int iUpdateChangedFlags3 = J.d_2.P(this.changed | 1);
                PlayerUiKt.SpeedOption(iUpdateChangedFlags3, this.defaults, this.onClick, composer3, this.modifier, this.icon, this.text, this.selected);
                return o3.d0_2.a;
        }
    }

    /**
     * The order text, onClick, modifier, icon selects variant 1, and with it ActionButton.
     */
    public EpisodeRefreshFunction(String text, G3.a_2 onClick, V.p_2 modifier, i0.e_2 icon, boolean selected, int changed, int defaults) {
        this.variant = 1;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.icon = icon;
        this.selected = selected;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The order text, icon, onClick selects variant 0, and with it EpisodeNavButton. Only the type
     * of the second parameter, icon versus onClick, separates this constructor from the variant 1
     * constructor.
     */
    public EpisodeRefreshFunction(String text, i0.e_2 icon, G3.a_2 onClick, V.p_2 modifier, boolean selected, int changed, int defaults) {
        this.variant = 0;
        this.text = text;
        this.icon = icon;
        this.onClick = onClick;
        this.modifier = modifier;
        this.selected = selected;
        this.changed = changed;
        this.defaults = defaults;
    }
}
