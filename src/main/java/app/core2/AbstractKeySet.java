/*
 * Set base class that rejects null arguments to bulk removal and picks an iteration strategy from
 * the argument's type and size.
 */
package app.core2;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class AbstractKeySet<E>
extends AbstractSet<E>
{
    @Override
    public boolean removeAll(Collection<?> collection) {
        if (collection == null) {
            // Throwing null raises a NullPointerException, so a null argument fails before any
            // element is touched.
            throw null;
        }
        // A CountedCollection is tested through its distinct elements rather than itself.
        Collection<?> collection2 = collection instanceof CountedCollection ? ((CountedCollection)collection).distinctElements() : collection;
        // When the argument is a set larger than this one, this set is scanned and the argument's
        // contains is asked; otherwise CollectionHelpers removes each argument element in turn.
        if (collection2 instanceof Set && collection2.size() > this.size()) {
            Iterator<E> iterator = this.iterator();
            boolean removed = false;
            while (iterator.hasNext()) {
                if (!collection2.contains(iterator.next())) continue;
                iterator.remove();
                removed = true;
            }
            return removed;
        }
        return CollectionHelpers.removeAll(this, collection2.iterator());
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        if (collection == null) {
            throw null;
        }
        return super.retainAll(collection);
    }
}
