// Stands in for the R8-renamed dagger.internal.DelegateFactory, whose delegate the generated
// component sets through the field a (the real class keeps it private): a provider that hands
// each get() to the provider bound later.
package dagger.internal;

public final class d_2<T> implements l_2<T> {
    public l_2<T> a;

    @Override
    public T get() {
        if (a == null) {
            throw new IllegalStateException();
        }
        return a.get();
    }
}
