package app.core2;

import java.util.Set;

/** A collection that counts repeated elements and can list each distinct one once. */
public interface CountedCollection<E> {
    /**
     * Each distinct element appears once, however many times it was counted.
     */
    Set<E> distinctElements();
}
