// Stands in for an R8-merged stdlib iterator under its R8 name (kind 1: over a list, here the
// enum's EnumEntries); hands on to the list's own iterator.
package k;

import java.util.Iterator;
import java.util.List;

public final class M_2 implements Iterator<Object> {
    private final Iterator<?> iterator;

    public M_2(int kind, List<?> list) {
        iterator = list.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
