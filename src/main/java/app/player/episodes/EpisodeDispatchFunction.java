/*
 * Replays a stored call to one of six screen or widget functions, chosen by variant, and casts
 * first and second back to the types that target expects. Variants 0 to 3 and the default branch
 * each pair two captured objects with flags ORed with 1. Variant 4 is set by the icon-and-title
 * constructor and calls PlayerUiKt.TitleSection. A variant paired with the wrong object types is
 * not caught at construction; it fails with ClassCastException when invoke runs.
 */
package app.player.episodes;

import app.chat.ui.AnimeScreensKt;
import app.chat.ui.TvGenresViewModel;
import app.compose.ComposeWidgets;
import app.liveplayer.ChannelScreens;
import app.liveplayer.TvLiveViewModel;
import party.PartyJoinScreens;
import party.PartyJoinViewModel;
import app.player.ui2.PlayerUiKt;

public final class EpisodeDispatchFunction implements G3.p_2 {
    /**
     * Any value outside 0 to 4 falls to the default branch, which calls ComposeWidgets.label with
     * a String first and a V.o_2 second.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    /**
     * In every branch but 4, this value is ORed with 1 and passed through J.d_2.P. In branch 4 it
     * goes unchanged as TitleSection's final argument.
     */
    public final int flags;

    /**
     * The caller must match variant to the object types. For example, variant 1 needs a G3.p_2
     * first and a TvGenresViewModel second, and variant 3 needs a G3.l_2 first.
     */
    public EpisodeDispatchFunction(int flags, int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                J.t_2 composer = (J.t_2) obj;
                ((Number) obj2).getClass();
                int iUpdateChangedFlags = J.d_2.P(this.flags | 1);
                EpisodeComposables.RtlContainer((PlayerViewModel2) this.first, (a0.w_2) this.second, composer, iUpdateChangedFlags);
                return o3.d0_2.a;
            case 1:
                J.t_2 composer2 = (J.t_2) obj;
                ((Number) obj2).getClass();
                int iUpdateChangedFlags2 = J.d_2.P(this.flags | 1);
                AnimeScreensKt.GenreListScreen((G3.p_2) this.first, (TvGenresViewModel) this.second, composer2, iUpdateChangedFlags2);
                return o3.d0_2.a;
            case 2:
                J.t_2 composer3 = (J.t_2) obj;
                ((Number) obj2).getClass();
                int iUpdateChangedFlags3 = J.d_2.P(this.flags | 1);
                PartyJoinScreens.PartyJoinScreen((G3.p_2) this.first, (PartyJoinViewModel) this.second, composer3, iUpdateChangedFlags3);
                return o3.d0_2.a;
            case 3:
                J.t_2 composer4 = (J.t_2) obj;
                ((Number) obj2).getClass();
                int iUpdateChangedFlags4 = J.d_2.P(this.flags | 1);
                ChannelScreens.TvLiveScreen((G3.l_2) this.first, (TvLiveViewModel) this.second, composer4, iUpdateChangedFlags4);
                return o3.d0_2.a;
            case 4:
                J.t_2 composer5 = (J.t_2) obj;
                ((Number) obj2).getClass();
                // This branch passes the constant 7 to J.d_2.P, so the flag value here does not
                // depend on the stored flags.
                int iUpdateChangedFlags5 = J.d_2.P(7);
                PlayerUiKt.TitleSection((i0.e_2) this.first, (String) this.second, composer5, iUpdateChangedFlags5, this.flags);
                return o3.d0_2.a;
            default:
                J.t_2 composer6 = (J.t_2) obj;
                ((Number) obj2).getClass();
                int iUpdateChangedFlags6 = J.d_2.P(this.flags | 1);
                ComposeWidgets.label((String) this.first, (V.o_2) this.second, composer6, iUpdateChangedFlags6);
                return o3.d0_2.a;
        }
    }

    /**
     * Sets variant 4 and stores icon as first and title as second, matching the casts in branch 4.
     */
    public EpisodeDispatchFunction(i0.e_2 icon, String title, int changed, int flags) {
        this.variant = 4;
        this.first = icon;
        this.second = title;
        this.flags = flags;
    }
}
