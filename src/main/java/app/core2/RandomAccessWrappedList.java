package app.core2;

import java.util.List;
import java.util.RandomAccess;

/** A {@link WrappedList} over a random-access list. */
public class RandomAccessWrappedList extends WrappedList implements RandomAccess {
    /**
     * Use only over a random-access delegate; the marker tells list algorithms to index instead of
     * iterate.
     */
    public RandomAccessWrappedList(MapBasedMultimap multimap, Object key, List delegate, WrappedCollection ancestor) {
        super(multimap, key, delegate, ancestor);
    }
}
