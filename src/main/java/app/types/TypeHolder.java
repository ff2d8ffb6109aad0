/*
 * Memberless generic interface taking two type parameters, T and V.
 */
package app.types;

public interface TypeHolder<T, V> {}
