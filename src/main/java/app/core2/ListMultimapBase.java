/*
 * A multimap whose per-key collections are lists. get casts the result of the shared
 * getOrCreateCollection to List, and wrapCollection picks the RandomAccess wrapper whenever the
 * backing list implements RandomAccess.
 */
package app.core2;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

public abstract class ListMultimapBase extends MapBasedMultimap implements MultiMap {
    public ListMultimapBase(Map map) {
        super(map);
    }

    @Override
    public List get(Object obj) {
        return (List) super.getOrCreateCollection(obj);
    }

    @Override
    public final Collection wrapCollection(Object obj, Collection collection) {
        List<Object> list = (List) collection;
        return list instanceof RandomAccess ? new WrappedRandomAccessList(this, obj, list, null) : new WrappedList(this, obj, list, null);
    }
}
