// Stands in for Hilt's ApplicationContextModule (R8-renamed app.font.ContextModule): holds the
// application Context the singleton bindings are built with.
package app.font;

import android.content.Context;

public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
