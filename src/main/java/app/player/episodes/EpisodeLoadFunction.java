/*
 * Holds the arguments of EpisodeComposables.SearchSection and replays that call each time invoke
 * runs, with the first argument cast to J.t_2 and used as the composer. The stored changed value
 * is ORed with 1 and passed through J.d_2.P. All other fields go through unchanged, in constructor
 * order.
 */
package app.player.episodes;

public final class EpisodeLoadFunction implements G3.p_2 {
    public final EpisodeListState listState;
    public final PlayerViewModel2 viewModel;
    public final a0.w_2 focusRequester;
    public final String query;
    public final G3.l_2 onSelect;
    public final int changed;

    public EpisodeLoadFunction(EpisodeListState listState, PlayerViewModel2 viewModel, a0.w_2 focusRequester, String query, G3.l_2 onSelect, int changed) {
        this.listState = listState;
        this.viewModel = viewModel;
        this.focusRequester = focusRequester;
        this.query = query;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.t_2 composer = (J.t_2) obj;
        ((Number) obj2).intValue();
        int iUpdateChangedFlags = J.d_2.P(this.changed | 1);
        EpisodeComposables.SearchSection(this.listState, this.viewModel, this.focusRequester, this.query, this.onSelect, composer, iUpdateChangedFlags);
        return o3.d0_2.a;
    }
}
