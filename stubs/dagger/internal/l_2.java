// Stands in for the R8-renamed dagger.internal.Provider: the same interface under the name the
// generated components use.
package dagger.internal;

public interface l_2<T> extends Provider<T> {
}
