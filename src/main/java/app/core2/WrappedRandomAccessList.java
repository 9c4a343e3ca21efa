package app.core2;

import java.util.List;

/** The random-access list of one key's values in a list multimap. */
public class WrappedRandomAccessList extends RandomAccessWrappedList {
    public WrappedRandomAccessList(MapBasedMultimap multimap, Object key, List delegate, WrappedCollection ancestor) {
        super(multimap, key, delegate, ancestor);
    }
}
