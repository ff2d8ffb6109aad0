/*
 * Keeps the text, SubtitleSettings, modifier, float and flag values for one
 * PlayerUiKt.SubtitlePreview call and repeats that call with the given composer on every
 * invoke. Nothing is recomputed, so new settings need a new instance.
 */
package app.player.ui2;

import top.valromex.donghova.features.player.data.SubtitleSettings;

public final class SubtitleStyleFunction implements G3.p_2 {
    public final String $text;
    public final SubtitleSettings $appearance;
    public final V.p_2 $modifier;
    public final float $density;
    public final int $changed;
    public final int $default;

    public SubtitleStyleFunction(String str, SubtitleSettings subtitleSettings, V.p_2 modifier, float f, int i, int i2) {
        this.$text = str;
        this.$appearance = subtitleSettings;
        this.$modifier = modifier;
        this.$density = f;
        this.$changed = i;
        this.$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.t_2 composer = (J.t_2) obj;
        ((Integer) obj2).intValue();
        // $changed goes to J.d_2.P with its lowest bit set, $default is passed as is, and the
        // integer second argument is ignored.
        int iUpdateChangedFlags = J.d_2.P(this.$changed | 1);
        String str = this.$text;
        float f = this.$density;
        int i = this.$default;
        PlayerUiKt.SubtitlePreview(str, this.$appearance, this.$modifier, f);
        return o3.d0_2.a;
    }
}
