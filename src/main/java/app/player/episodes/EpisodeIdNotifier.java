/*
 * When invoked, passes targetEp and the episode's id to onFound; if the id is null, nothing is
 * reported.
 */
package app.player.episodes;

import kotlin.jvm.functions.Function2;
import top.valromex.donghova.features.player.data.EpisodeDto;

public final class EpisodeIdNotifier implements G3.a_2 {
    public final EpisodeDto episode;
    public final Function2 onFound;
    public final int targetEp;

    public EpisodeIdNotifier(EpisodeDto episodeDto, Function2 episodeListCallbacks, int targetEp) {
        this.episode = episodeDto;
        this.onFound = episodeListCallbacks;
        this.targetEp = targetEp;
    }

    @Override
    public final Object invoke() {
        String id = this.episode.getId();
        if (id != null) {
            // targetEp is boxed so it can be passed as the first callback argument.
            Integer target = this.targetEp;
            this.onFound.invoke(target, id);
        }
        return o3.d0_2.a;
    }
}
