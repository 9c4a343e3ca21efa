/*
 * Caches the entrySet and values views of a map so each is built on first request and then reused.
 * The fields are transient, so a deserialized map starts with none and rebuilds them on demand.
 */
package app.core2;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class AbstractCachedMap<K, V> extends AbstractMap<K, V> {
    @NullableDecl
    private transient Set<Map.Entry<K, V>> entrySetCache;
    @NullableDecl
    private transient Collection<V> valuesCache;

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> result = this.entrySetCache;
        if (result == null) {
            // Works only when this object is a MultimapAsMap. Any other subclass throws
            // ClassCastException on its first entrySet call.
            MultimapAsMap map = (MultimapAsMap) this;
            return this.entrySetCache = new MapEntrySet(map);
        }
        return result;
    }

    @Override
    public Collection<V> values() {
        Collection<V> result = this.valuesCache;
        if (result == null) {
            result = new ValuesView<>(this);
            this.valuesCache = result;
        }
        return result;
    }
}
