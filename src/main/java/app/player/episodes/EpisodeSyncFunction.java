/*
 * Captures the arguments of one of two calls and replays that call on invoke: variant 0 calls
 * PlayerScreensKt.EpisodeItem and variant 1 calls PosterRows.PosterRow. Both constructors reuse
 * the same untyped slots, so primary, secondary, items, handle and extra hold different types
 * depending on variant, and invoke casts them back. Each branch passes its own fixed constant to
 * J.d_2.P rather than a stored value.
 */
package app.player.episodes;

import java.util.List;

import anime.model.AnimeDetail;
import app.compose.PosterRows;
import app.labels.LabelText;

public final class EpisodeSyncFunction implements G3.p_2 {
    public final int variant;
    public final Object primary;
    public final Object secondary;
    public final Object items;
    public final Object handle;
    public final Object extra;
    public final boolean enabled;
    /**
     * Typed o3.r_2 so it can hold a G3.a_2 in variant 0 and a G3.l_2 in variant 1. invoke casts it
     * back to match, so a mismatch throws ClassCastException.
     */
    public final o3.r_2 action;
    public final G3.l_2 onSelect;

    /**
     * Slot mapping for variant 0: detail to primary, listState to secondary, viewModel to items,
     * firstFocus to handle, secondFocus to extra.
     */
    public EpisodeSyncFunction(AnimeDetail detail, EpisodeListState listState, PlayerViewModel2 viewModel, a0.w_2 firstFocus, a0.w_2 secondFocus, boolean enabled, G3.a_2 action, G3.l_2 onSelect, int changed) {
        this.variant = 0;
        this.primary = detail;
        this.secondary = listState;
        this.items = viewModel;
        this.handle = firstFocus;
        this.extra = secondFocus;
        this.enabled = enabled;
        this.action = action;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                J.t_2 composer = (J.t_2) obj;
                ((Number) obj2).getClass();
                int iUpdateChangedFlags = J.d_2.P(27649);
                PlayerScreensKt.EpisodeItem((AnimeDetail) this.primary, (EpisodeListState) this.secondary, (PlayerViewModel2) this.items, (a0.w_2) this.handle, (a0.w_2) this.extra, this.enabled, (G3.a_2) this.action, this.onSelect, composer, iUpdateChangedFlags);
                return o3.d0_2.a;
            default:
                J.t_2 composer2 = (J.t_2) obj;
                ((Number) obj2).getClass();
                int iUpdateChangedFlags2 = J.d_2.P(12582913);
                // The argument order differs from the constructor: onSelect comes before the
                // modifier in extra, and action is last before the composer.
                PosterRows.PosterRow((String) this.primary, (String) this.secondary, (List) this.items, (LabelText) this.handle, this.onSelect, (V.p_2) this.extra, this.enabled, (G3.l_2) this.action, composer2, iUpdateChangedFlags2);
                return o3.d0_2.a;
        }
    }

    /**
     * Slot mapping for variant 1: title to primary, subtitle to secondary, entries to items, label
     * to handle, modifier to extra. onSelect and action are both G3.l_2, so swapping them compiles
     * but changes which callback lands in which PosterRow position.
     */
    public EpisodeSyncFunction(String title, String subtitle, List entries, LabelText label, G3.l_2 onSelect, V.p_2 modifier, boolean enabled, G3.l_2 action, int changed) {
        this.variant = 1;
        this.primary = title;
        this.secondary = subtitle;
        this.items = entries;
        this.handle = label;
        this.onSelect = onSelect;
        this.extra = modifier;
        this.enabled = enabled;
        this.action = action;
    }
}
