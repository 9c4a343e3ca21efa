/*
 * Live values view over a CompactMap: size and clear go straight to the map, and iteration follows
 * whichever storage the map currently uses.
 */
package app.core2;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class MapValuesView
extends AbstractCollection {
    private final CompactMap backingMap;

    public MapValuesView(CompactMap compactMap) {
        this.backingMap = compactMap;
    }

    @Override
    public final Iterator iterator() {
        Map map = this.backingMap.getDelegate();
        // A non-null delegate map is iterated directly; otherwise CompactMapValueIterator walks
        // the map itself.
        return map != null ? map.values().iterator() : new CompactMapValueIterator(this.backingMap);
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }
}
