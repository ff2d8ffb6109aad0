/*
 * Builds a fixed list of five Swatch entries once, at class initialization, each from three
 * integers and a label string, and exposes it through the static presets field.
 */
package top.valromex.donghova.features.player.data;

import java.util.List;

import kotlin.collections.n_2;

public abstract class PlayerPresets {

    public static final List presets;

    static {
        Swatch[] colors = new Swatch[5];
        colors[0] = new Swatch(0, 0, 0, "\u0633\u06cc\u0627\u0647");
        colors[1] = new Swatch(15, 23, 70, "\u0633\u0631\u0645\u0647\u200c\u0627\u06cc");
        colors[2] = new Swatch(75, 75, 80, "\u062e\u0627\u06a9\u0633\u062a\u0631\u06cc");
        colors[3] = new Swatch(88, 28, 135, "\u0628\u0646\u0641\u0634");
        colors[4] = new Swatch(6, 78, 59, "\u0633\u0628\u0632 \u062a\u06cc\u0631\u0647");
        presets = n_2.N(colors);
    }
}
