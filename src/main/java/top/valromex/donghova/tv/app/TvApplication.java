package top.valromex.donghova.tv.app;

import android.app.Application;

/** The Hilt application: owns the one singleton component, created on first use. */
public final class TvApplication extends Application {
    private SingletonComponentImpl component;

    public final synchronized SingletonComponentImpl generatedComponent() {
        if (component == null) {
            component = new SingletonComponentImpl(new app.font.ContextModule(this));
        }
        return component;
    }
}
