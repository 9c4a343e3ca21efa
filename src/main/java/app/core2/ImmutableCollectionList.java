package app.core2;

import java.util.List;

/** A repeated field's list that can be frozen and copied with more room. */
public interface ImmutableCollectionList<E> extends List<E> {
    /**
     * A copy with the given capacity; this list itself is not resized.
     */
    ImmutableCollectionList<E> mutableCopyWithCapacity(int capacity);
}
