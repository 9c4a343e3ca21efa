package app.core2;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/** Read-only view over a lazy string list; reads go to the wrapped list, every change throws. */
public class UnmodifiableLazyStringList extends AbstractList implements LazyStringList2, RandomAccess {
    private final LazyStringList2 list;

    public UnmodifiableLazyStringList(LazyStringList2 list) {
        this.list = list;
    }

    /**
     * Returns the wrapped list itself, so changes made through the result reach the underlying
     * list.
     */
    public static LazyStringList2 getList(UnmodifiableLazyStringList view) {
        return view.list;
    }

    @Override
    public Object get(int index) {
        // Reads pass straight through, so later changes to the wrapped list show up in this view.
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Object getRaw(int index) {
        return list.getRaw(index);
    }

    @Override
    public List<?> asUnmodifiableList() {
        return list.asUnmodifiableList();
    }

    @Override
    public LazyStringList2 getUnmodifiableView() {
        // This view is already read-only, so it serves as its own unmodifiable view.
        return this;
    }

    @Override
    public Iterator iterator() {
        return new KeyIterator(this);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new LazyStringListIterator(this, index);
    }
}
