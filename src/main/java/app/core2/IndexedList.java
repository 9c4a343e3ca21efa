package app.core2;

import java.util.AbstractList;

/** A read-only list backed by an array region. */
public abstract class IndexedList<E> extends AbstractList<E> {
    /** True when the list shows part of a larger array. */
    public abstract boolean isPartialView();
}
