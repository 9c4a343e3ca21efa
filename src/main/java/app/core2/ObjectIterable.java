/*
 * Iterable that returns the iterator from EmptyCollections.emptyIterator on every call.
 */
package app.core2;

import java.util.Iterator;

public final class ObjectIterable implements Iterable < Object > {
    @Override
    public final Iterator<Object> iterator() {
        return EmptyCollections.emptyIterator();
    }
}
