/*
 * Caches the entry-set and values views. Each view is created on the first request, stored in a
 * transient field and returned on later calls. Because the fields are transient they are not
 * serialized, and a deserialized map rebuilds each view the next time it is asked for.
 */
package app.core2;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class CachedViewsMap<K,V> extends AbstractMap<K, V> {
    @NullableDecl
    private transient Set<Map.Entry<K,V> > entrySetView;
    @NullableDecl
    private transient Collection<V> valuesView;

    @Override
    public Set<Entry<K, V>> entrySet()
    {
        Set set = this.entrySetView;
        // The cast means entrySet works only on instances that are CachedViewsMapImpl; any other
        // subclass gets a ClassCastException here.
        return set == null ? (this.entrySetView = new EntrySetView2((CachedViewsMapImpl) this)) : set;
    }

    @Override
    public Collection<V> values()
    {
        Collection<V> result = this.valuesView;
        if (result == null) {
            result = new ValuesCollection<>(this);
            this.valuesView = result;
        }
        return result;
    }
}
