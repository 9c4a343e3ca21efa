package app.core2;

import java.util.List;
import java.util.RandomAccess;

/**
 * A random-access list that can be frozen against further modification.
 */
public interface ProtobufList<E> extends List<E>, RandomAccess {

    /** Makes this list immutable. */
    void freeze();

    /** Returns whether this list is immutable. */
    boolean isImmutable();

    /**
     * The argument is the minimum capacity the returned list must have.
     */
    ProtobufList<E> slice(int minCapacity);
}
