// Stands in for the R8-renamed Guava ImmutableMap (whose constructors are not public): a
// forwarding view of the real immutable map.
package com.google.common.collect;

import java.util.Map;

public final class Z0_2<K, V> extends ForwardingMap<K, V> {
    private final ImmutableMap<K, V> map;

    Z0_2(ImmutableMap<K, V> map) {
        this.map = map;
    }

    @Override
    protected Map<K, V> delegate() {
        return map;
    }
}
