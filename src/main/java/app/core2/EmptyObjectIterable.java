/*
 * Iterable of objects whose iterators report no elements, so loops over it run zero times.
 */
package app.core2;

import java.util.Iterator;

public final class EmptyObjectIterable implements Iterable<Object> {
    public final Iterator<Object> iterator() {
        return java.util.Collections.emptyIterator();
    }
}
