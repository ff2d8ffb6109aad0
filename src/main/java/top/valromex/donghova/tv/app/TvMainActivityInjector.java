package top.valromex.donghova.tv.app;

/** Marks the activity as injected the first time its context becomes available. */
public final class TvMainActivityInjector implements d.c_2 {
    public final TvMainActivity activity;

    public TvMainActivityInjector(TvMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(androidx.activity.p_2 owner) {
        // The flag limits injection to once per activity, however often this callback fires.
        if (!(activity.injected)) {
            activity.injected = true;
            ((TvAppComponent) activity.c()).getClass();
        }
    }
}
