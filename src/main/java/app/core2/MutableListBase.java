package app.core2;

import java.util.AbstractList;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * Shared base of the repeated-field lists: an AbstractList that starts mutable and can be made immutable;
 * every mutator of a subclass checks first (ensureIsMutable and its other spellings).
 */
public abstract class MutableListBase<E> extends AbstractList<E> implements RandomAccess {
    /**
     * Only goes from true to false; nothing in this class sets it back.
     */
    private boolean mutable = true;

    public void makeImmutable() {
        mutable = false;
    }

    public final void freeze() {
        makeImmutable();
    }

    public boolean isMutable() {
        return mutable;
    }

    public boolean isModifiable() {
        return mutable;
    }

    public final boolean isImmutable() {
        return !mutable;
    }

    public final void ensureIsMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final void ensureMutable() {
        ensureIsMutable();
    }

    public final void ensureModifiable() {
        ensureIsMutable();
    }

    public final void checkMutable() {
        ensureIsMutable();
    }

    @Override
    public boolean add(E e) {
        ensureIsMutable();
        return super.add(e);
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        // Checked first, so a frozen list throws even when c is empty.
        ensureIsMutable();
        return super.addAll(c);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> c) {
        ensureIsMutable();
        return super.addAll(index, c);
    }

    @Override
    public void clear() {
        // Throws on a frozen list even when the list is already empty.
        ensureIsMutable();
        super.clear();
    }

    @Override
    public boolean remove(Object o) {
        // Checked before the lookup, so a frozen list throws even when o is absent.
        ensureIsMutable();
        // Removal goes through remove(int), which a subclass must override; AbstractList's version
        // throws UnsupportedOperationException.
        int index = indexOf(o);
        if (index == -1) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        ensureIsMutable();
        return super.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        ensureIsMutable();
        return super.retainAll(c);
    }
}
