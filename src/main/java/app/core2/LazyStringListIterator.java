/*
 * Read-only ListIterator over an UnmodifiableLazyStringList, starting at a given index. Every
 * cursor move and index query goes to an iterator over the list that
 * UnmodifiableLazyStringList.getList returns for the owner. add, remove and set always throw
 * UnsupportedOperationException.
 */
package app.core2;

import java.util.ListIterator;

public final class LazyStringListIterator implements ListIterator {

    private ListIterator<String> delegate;

    private final UnmodifiableLazyStringList owner;

    private final int startIndex;

    public LazyStringListIterator(UnmodifiableLazyStringList list, int i) {
        this.owner = list;
        this.startIndex = i;
        // The delegate is created once here and holds all cursor state. A start index outside 0 to
        // size makes listIterator throw.
        this.delegate = UnmodifiableLazyStringList.getList(this.owner).listIterator(this.startIndex);
    }

    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    public final Object next() {
        return (String) this.delegate.next();
    }

    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    public final Object previous() {
        return (String) this.delegate.previous();
    }

    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
