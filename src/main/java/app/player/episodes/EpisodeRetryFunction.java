/*
 * Replays EpisodeComponentsKt.EpisodeRangeItem with a stored summary, selection flag, index, click
 * callback and modifier, passing the constant 1 through J.d_2.P.
 */
package app.player.episodes;

import anime.model.AnimeSummary;

public final class EpisodeRetryFunction implements G3.p_2 {
    public final AnimeSummary summary;
    public final boolean selected;
    public final int index;
    public final G3.a_2 onClick;
    public final V.p_2 modifier;

    /**
     * The first int becomes index; the order passed on is summary, selected, index, onClick,
     * modifier.
     */
    public EpisodeRetryFunction(AnimeSummary animeSummary, boolean z, int i, G3.a_2 onClick, V.p_2 modifier, int i2) {
        this.summary = animeSummary;
        this.selected = z;
        this.index = i;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.t_2 composer = (J.t_2) obj;
        ((Number) obj2).getClass();
        int iUpdateChangedFlags = J.d_2.P(1);
        EpisodeComponentsKt.EpisodeRangeItem(this.summary, this.selected, this.index, this.onClick, this.modifier, composer, iUpdateChangedFlags);
        return o3.d0_2.a;
    }
}
