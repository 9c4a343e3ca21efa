package app.core2;

import java.util.Set;

/** An immutable set: equality and hash code follow the Set contract. */
public abstract class ImmutableSetBase<E> extends ImmutableCollection<E> implements Set<E> {
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Set)) {
            return false;
        }
        Set<?> that = (Set<?>) o;
        // Compares sizes first; equal sizes plus containment mean the sets are equal.
        return size() == that.size() && containsAll(that);
    }

    @Override
    public int hashCode() {
        // Must agree with equals, so any equal Set has the same hash code.
        return Sets.hashCodeImpl(this);
    }
}
