// Stands in for the R8-renamed Guava ImmutableMap.Builder; hands on to the real builder.
package com.google.common.collect;

public final class i0_2<K, V> {
    private final ImmutableMap.Builder<K, V> builder;

    public i0_2(int expectedSize) {
        this.builder = ImmutableMap.builderWithExpectedSize(expectedSize);
    }

    /** put(key, value) */
    public i0_2<K, V> c(K key, V value) {
        builder.put(key, value);
        return this;
    }

    /** buildOrThrow(): duplicate keys fail. */
    public Z0_2<K, V> a(boolean throwIfDuplicateKeys) {
        return new Z0_2<>(throwIfDuplicateKeys ? builder.buildOrThrow() : builder.buildKeepingLast());
    }
}
