package app.core2;

import java.util.Collection;
import java.util.Iterator;

/** Bulk removal for sets. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /**
     * Delegates to CollectionUtils.removeAll; true if any element was removed.
     */
    public static boolean removeAll(Collection<?> removeFrom, Iterator<?> iterator) {
        return CollectionUtils.removeAll(removeFrom, iterator);
    }
}
