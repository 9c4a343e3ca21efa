/*
 * Presents a FixedMap from keys to FixedCollection values as a multimap; asMap returns that same
 * map object.
 */
package app.core2;

import java.io.Serializable;
import java.util.Map;

public class FrozenMultimap<K, V> extends MultimapBase<K, V> implements Serializable {

    private transient final FixedMap<K, ? extends FixedCollection<V>> map;

    public FrozenMultimap(FixedMap<K, ? extends FixedCollection<V>> map, int size) {
        this.map = map;
    }

    @Override public final Map asMap() { return map; }
}
