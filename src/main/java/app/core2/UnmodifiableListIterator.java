package app.core2;

import java.util.Iterator;
import java.util.ListIterator;

/**
 * A list iterator that does not support modification.
 * Users of this class may traverse the contents of the {@code ListIterator} but are not
 * able to modify the contents in any way.
 */
public abstract class UnmodifiableListIterator<E> implements ListIterator<E>, Iterator<E> {

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void add(E obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(E obj) {
        throw new UnsupportedOperationException();
    }
}
