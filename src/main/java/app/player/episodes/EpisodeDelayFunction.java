/*
 * Replays EpisodeComponentsKt.EpisodeRangeLabel with the captured list state and scheduler. The
 * variant comes from the constructor's last argument, and both switch branches make the same call
 * with the constant 1 passed to J.d_2.P.
 */
package app.player.episodes;

public final class EpisodeDelayFunction implements G3.p_2 {
    public final int variant;
    public final EpisodeListState listState;
    public final PrefetchScheduler scheduler;

    /**
     * The last argument sets variant and the third is not kept; listState and scheduler are passed
     * on unchanged.
     */
    public EpisodeDelayFunction(EpisodeListState episodeListState, PrefetchScheduler prefetchScheduler, int i, int i2) {
        this.variant = i2;
        this.listState = episodeListState;
        this.scheduler = prefetchScheduler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        // The cast and the Number check run before the switch, so every variant throws the same
        // way on a bad argument.
        J.t_2 composer = (J.t_2) obj;
        ((Number) obj2).getClass();
        switch (i) {
            case 0:
                int iUpdateChangedFlags = J.d_2.P(1);
                EpisodeComponentsKt.EpisodeRangeLabel(this.listState, this.scheduler, composer, iUpdateChangedFlags);
                return o3.d0_2.a;
            default:
                int iUpdateChangedFlags2 = J.d_2.P(1);
                EpisodeComponentsKt.EpisodeRangeLabel(this.listState, this.scheduler, composer, iUpdateChangedFlags2);
                return o3.d0_2.a;
        }
    }
}
