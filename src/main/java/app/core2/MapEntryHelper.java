/*
 * Map-field helper over tb1 containers: c merges the second map into the first, d calls g() on a
 * container and returns it, and e exposes a container as a Map.
 */
package app.core2;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryHelper implements wb1 {
    @Override
    public final ub1<?, ?> b(Object output) {
        rb1 header = (rb1) output;
        throw new NoSuchMethodError();
    }

    @Override
    public final Object c(Object first, Object second) {
        tb1 original = (tb1) first;
        tb1 otherOriginal = (tb1) second;
        if (!otherOriginal.isEmpty()) {
            tb1 copy = original;
            // When i() is false, the merge goes into the copy from d() and that copy is returned.
            // An empty second map returns the first unchanged.
            if (!original.i()) {
                copy = original.d();
            }
            copy.e(otherOriginal);
            original = copy;
        }
        return original;
    }

    @Override
    public final Object d(Object output) {
        tb1 container = (tb1) output;
        container.g();
        return container;
    }

    @Override
    public final Map<?, ?> e(Object kvMap) {
        return (tb1) kvMap;
    }

    @Override
    public final int g(int number, Object input, Object meta) {
        tb1 data = (tb1) input;
        rb1 decoder = (rb1) meta;
        // Empty maps yield 0; any entry reaches NoSuchMethodError.
        if (data.isEmpty()) {
            return 0;
        }
        int pendingData = 0;
        Iterator iterator = data.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry e = (Map.Entry) iterator.next();
            e.getKey();
            e.getValue();
            throw new NoSuchMethodError();
        }
        return pendingData;
    }
}
