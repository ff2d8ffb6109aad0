package di;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.l_2;
import top.valromex.donghova.tv.app.SingletonComponentImpl;
import top.valromex.donghova.tv.app.SwitchingProvider;

/** Scoped providers of the singleton component: binding {@code id}, built once on first get(). */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static <T> l_2<T> provider(SingletonComponentImpl component, int id) {
        Provider<T> scoped = DoubleCheck.provider(new SwitchingProvider<T>(component, id));
        return scoped::get;
    }
}
