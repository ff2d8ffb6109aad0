/*
 * Returns a newly constructed n_2 object on every get() call.
 */
package top.valromex.donghova.tv.app;

public final class ObjectFactoryProvider implements dagger.internal.l_2 {
    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.n_2();
    }
}
