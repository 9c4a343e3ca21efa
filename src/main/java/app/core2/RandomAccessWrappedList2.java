package app.core2;

import java.util.List;
import java.util.RandomAccess;

/** A {@link WrappedList2} over a random-access list. */
public class RandomAccessWrappedList2 extends WrappedList2 implements RandomAccess {
    /**
     * Use only over a random-access delegate; the marker tells list algorithms to index instead of
     * iterate.
     */
    public RandomAccessWrappedList2(MapBackedMultimap owner, Object key, List<Object> list, WrappedCollection2 ancestor) {
        super(owner, key, list, ancestor);
    }
}
