/*
 * Replays one of two captured calls. Variant 0 calls EpisodeComponentsKt.EpisodeCard for an
 * episode with its watch state, and variant 1 calls ChannelScreens.ChannelRow for a titled list.
 * The fields are shared slots whose types depend on variant, and invoke casts them back. Both
 * branches pass the constant 1 to J.d_2.P.
 */
package app.player.episodes;

import java.util.List;

import app.labels.LabelText;
import app.liveplayer.ChannelScreens;

import top.valromex.donghova.features.player.data.EpisodeDto;

public final class EpisodeOpenFunction implements G3.p_2 {
    public final int variant;
    public final String text;
    public final Object subject;
    public final Object details;
    public final Object action;
    public final Object extra;
    public final boolean selected;

    /**
     * Slot mapping for variant 1: str to text, str2 to subject, episodes to details, labelText to
     * action, onSelect to extra.
     */
    public EpisodeOpenFunction(String str, String str2, List episodes, LabelText labelText, G3.l_2 onSelect, boolean z, int i) {
        this.variant = 1;
        this.text = str;
        this.subject = str2;
        this.details = episodes;
        this.action = labelText;
        this.extra = onSelect;
        this.selected = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                J.t_2 composer = (J.t_2) obj;
                ((Number) obj2).getClass();
                int iUpdateChangedFlags = J.d_2.P(1);
                // EpisodeCard takes subject and details before text, which is not the order the
                // fields are declared in.
                EpisodeComponentsKt.EpisodeCard((EpisodeDto) this.subject, (TvEpisodeWatch) this.details, this.text, this.selected, (G3.a_2) this.action, (V.p_2) this.extra, composer, iUpdateChangedFlags);
                return o3.d0_2.a;
            default:
                J.t_2 composer2 = (J.t_2) obj;
                ((Number) obj2).getClass();
                int iUpdateChangedFlags2 = J.d_2.P(1);
                ChannelScreens.ChannelRow(this.text, (String) this.subject, (List) this.details, (LabelText) this.action, (G3.l_2) this.extra, this.selected, composer2, iUpdateChangedFlags2);
                return o3.d0_2.a;
        }
    }

    /**
     * Slot mapping for variant 0: episode to subject, tvEpisodeWatch to details, str to text,
     * onClick to action, modifier to extra.
     */
    public EpisodeOpenFunction(EpisodeDto episode, TvEpisodeWatch tvEpisodeWatch, String str, boolean z, G3.a_2 onClick, V.p_2 modifier, int i) {
        this.variant = 0;
        this.subject = episode;
        this.details = tvEpisodeWatch;
        this.text = str;
        this.selected = z;
        this.action = onClick;
        this.extra = modifier;
    }
}
