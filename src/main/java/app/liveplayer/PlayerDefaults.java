/*
 * Holds one shared composable lambda (R.b_2), built at class load around the TvLiveHeaderItem value.
 */
package app.liveplayer;

import R.b_2;

public abstract class PlayerDefaults {
    public static final b_2 defaultConfig;

    static {
        defaultConfig = new b_2(71755693, TvLiveHeaderItemKt.getTvLiveHeaderItem(), false);
    }
}
