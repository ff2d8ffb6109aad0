/*
 * A no-argument action that applies the stored int to a target chosen by variant: selectTrack,
 * selectEpisode, appendChar on a PlayerViewModel, or j on a G0_2. The G0_2 constructor always
 * sets variant 3.
 */
package app.player.episodes;

import java.util.List;

import J.G0_2;

import kotlin.collections.EmptyList;

public final class EpisodeCharAction implements G3.a_2 {
    public final int variant;
    public final int value;
    public final Object target;

    public EpisodeCharAction(int i, G0_2 state) {
        this.variant = 3;
        this.value = i;
        this.target = state;
    }

    @Override
    public final Object invoke() {
        o3.d0_2 kotlinUnit = o3.d0_2.a;
        int i2 = this.value;
        Object obj = this.target;
        switch (this.variant) {
            case 0:
                ((PlayerViewModel) obj).selectTrack(i2);
                return kotlinUnit;
            case 1:
                ((PlayerViewModel) obj).selectEpisode(i2);
                return kotlinUnit;
            case 2:
                ((PlayerViewModel) obj).appendChar((char) (i2 + 48));
                return kotlinUnit;
            default:
                List list = EmptyList.INSTANCE;
                ((G0_2) obj).j(i2);
                return kotlinUnit;
        }
    }

    /**
     * The caller picks variant 0 to 2. Passing 3 or more here would send a PlayerViewModel to the
     * G0_2 cast and throw ClassCastException.
     */
    public EpisodeCharAction(PlayerViewModel viewModel, int i, int i2) {
        this.variant = i2;
        this.target = viewModel;
        this.value = i;
    }
}
