// Stands in for the R8-renamed dagger.internal.LazyClassKeyMap: a map keyed by class, built from
// class-name keys; hands on to the real LazyClassKeyMap.
package dagger.internal;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public final class k_2<V> extends AbstractMap<Class<?>, V> {
    private final Map<Class<?>, V> map;

    public k_2(Map<String, V> byName) {
        this.map = LazyClassKeyMap.of(byName);
    }

    @Override
    public V get(Object key) {
        return map.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public Set<Entry<Class<?>, V>> entrySet() {
        return map.entrySet();
    }
}
