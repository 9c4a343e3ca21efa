package app.core2;

import java.util.Iterator;
import java.util.Map;

/** Base of key-set views over a map: iterates the backing map's keys. */
public abstract class AbstractKeySet2<K> extends AbstractKeySet<K> {
    /** The map whose keys this set shows; {@link MapKeySet2} keeps it in its map field. */
    @SuppressWarnings("unchecked")
    protected Map<K, ?> backingMap() {
        // Any subclass other than MapKeySet2 fails this cast with ClassCastException.
        return ((MapKeySet2<K, ?>) this).map;
    }

    @Override
    public Iterator<K> iterator() {
        return backingMap().keySet().iterator();
    }

    @Override
    public boolean remove(Object o) {
        // containsKey comes first, so removing a key that maps to null still returns true.
        if (!backingMap().containsKey(o)) {
            return false;
        }
        backingMap().remove(o);
        return true;
    }
}
