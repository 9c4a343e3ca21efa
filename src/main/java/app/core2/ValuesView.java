package app.core2;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

/** The values of a map, read through its entry set. */
public class ValuesView<K, V> extends AbstractCollection<V> {
    private final Map<K, V> map;

    public ValuesView(Map<K, V> map) {
        this.map = map;
    }

    @Override
    public Iterator<V> iterator() {
        final Iterator<Map.Entry<K, V>> entries = map.entrySet().iterator();
        return new Iterator<V>() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public V next() {
                return entries.next().getValue();
            }

            @Override
            public void remove() {
                entries.remove();
            }
        };
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object o) {
        return map.containsValue(o);
    }

    @Override
    public void clear() {
        map.clear();
    }
}
