/*
 * Holds one shared ComposableLambda, built at class load around TvLiveHeaderItem.INSTANCE.
 */
package app.liveplayer;

import composable.ComposableLambda;

public abstract class PlayerDefaults {
    public static final ComposableLambda defaultConfig;

    static {
        defaultConfig = new ComposableLambda(71755693, TvLiveHeaderItem.INSTANCE, false);
    }
}
