package app.core2;

import java.util.ListIterator;

/** A read-only list iterator over the list behind an {@link UnmodifiableLazyStringList2}. */
final class DelegateListIterator implements ListIterator<String> {
    private final ListIterator<?> iterator;

    DelegateListIterator(UnmodifiableLazyStringList2 view, int index) {
        // Iteration starts before the element at index; an index out of range throws, as
        // listIterator does.
        this.iterator = UnmodifiableLazyStringList2.getDelegate(view).listIterator(index);
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public String next() {
        // Each element is cast to String; any other element throws ClassCastException.
        return (String) iterator.next();
    }

    @Override
    public boolean hasPrevious() {
        return iterator.hasPrevious();
    }

    @Override
    public String previous() {
        return (String) iterator.previous();
    }

    @Override
    public int nextIndex() {
        return iterator.nextIndex();
    }

    @Override
    public int previousIndex() {
        return iterator.previousIndex();
    }

    @Override
    public void remove() {
        // remove, set and add all throw, which keeps the view read-only.
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(String s) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(String s) {
        throw new UnsupportedOperationException();
    }
}
