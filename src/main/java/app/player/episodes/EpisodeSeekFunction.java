/*
 * Replays a call to EpisodeComposables.EpisodeSearchPanel, passing along the list state, view
 * model, two strings and two callbacks captured at construction.
 */
package app.player.episodes;

public final class EpisodeSeekFunction implements G3.p_2 {
    public final EpisodeListState listState;
    public final PlayerViewModel2 viewModel;
    public final String firstText;
    public final String secondText;
    public final G3.a_2 onDismiss;
    public final G3.l_2 onSelect;

    public EpisodeSeekFunction(EpisodeListState listState, PlayerViewModel2 viewModel, String firstText, String secondText, G3.a_2 onDismiss, G3.l_2 onSelect, int changed) {
        this.listState = listState;
        this.viewModel = viewModel;
        this.firstText = firstText;
        this.secondText = secondText;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.t_2 composer = (J.t_2) obj;
        ((Number) obj2).getClass();
        // J.d_2.P always receives the constant 1 here, so the flag value is the same for every
        // instance.
        int iUpdateChangedFlags = J.d_2.P(1);
        EpisodeComposables.EpisodeSearchPanel(this.listState, this.viewModel, this.firstText, this.secondText, this.onDismiss, this.onSelect, composer, iUpdateChangedFlags);
        return o3.d0_2.a;
    }
}
