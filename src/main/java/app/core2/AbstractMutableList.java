package app.core2;

/** Base of the FastList repeated-field lists. */
public abstract class AbstractMutableList<E> extends MutableListBase<E> implements FastList<E> {
    /** A mutable copy with room for capacity elements; subclasses implement this or copyWithCapacity. */
    @Override
    public FastList<E> mutableCopyWithCapacity(int capacity) {
        // Delegates to copyWithCapacity, which throws UnsupportedOperationException, so a subclass
        // must override one of the two.
        return copyWithCapacity(capacity);
    }

    @Override
    public FastList<E> copyWithCapacity(int capacity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isModifiable() {
        // A list is modifiable exactly when it is mutable.
        return isMutable();
    }
}
