package app.core2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/** A multimap that keeps the values of each key in an ArrayList, in the order they were put. */
public final class SampleMultimap<K, V> extends ListMultimapBase {

    public SampleMultimap() {
        super(new HashMap<K, Collection<V>>());
    }

    /**
     * Every key gets its own new ArrayList, so duplicate values are kept in put order.
     */
    @Override
    public Collection createCollection() {
        return new ArrayList<V>();
    }

    /**
     * Same as get.
     */
    @Override
    public List getAll(Object key) {
        return get(key);
    }
}
