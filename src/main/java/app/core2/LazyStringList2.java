package app.core2;

import java.util.List;

/**
 * A raw List that adds item access as plain Object and a copy.
 */
public interface LazyStringList2
extends List {
    public default List<?> asList() {
        return asUnmodifiableList();
    }

    public default Object itemAt(int index) {
        return getRaw(index);
    }

    public default LazyStringList2 copy() {
        return getUnmodifiableView();
    }

    /** The element as stored: a String, a byte string or a byte array. */
    Object getRaw(int index);

    /** The elements as a list that cannot be changed. */
    List<?> asUnmodifiableList();

    /** This list if it is frozen, else a read-only view of it. */
    LazyStringList2 getUnmodifiableView();
}
