/*
 * Iterates over the slots of an ArrayHolder; subclasses map each index to a value through valueAt.
 * It steps through indices with the owner's nextIndexAfter. next and remove throw
 * ConcurrentModificationException when the owner's modification count differs from the count this
 * iterator expects.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class IndexedIterator<T> implements Iterator<T> {
    private int expectedModCount;
    private int lastIndex;
    private int nextIndex;
    private final ArrayHolder owner;

    public abstract T valueAt(int i);

    public IndexedIterator(ArrayHolder owner, ArrayElementIterator indexIterator) {
        this.owner = owner;
        this.expectedModCount = ArrayHolder.getModCount(this.owner);
        // A nextIndex of -1 means the iterator is exhausted; an empty owner starts there, so
        // hasNext is false at once.
        this.nextIndex = owner.isEmpty() ? -1 : 0;
        this.lastIndex = -1;
    }

    @Override
    public boolean hasNext() {
        return this.nextIndex >= 0;
    }

    @Override
    public T next() {
        if (ArrayHolder.getModCount(this.owner) != this.expectedModCount) {
            throw new ConcurrentModificationException();
        } else if (hasNext()) {
            this.lastIndex = this.nextIndex;
            T result = valueAt(this.nextIndex);
            this.nextIndex = this.owner.nextIndexAfter(this.nextIndex);
            return result;
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public void remove() {
        if (ArrayHolder.getModCount(this.owner) != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        // next sets lastIndex and this method resets it to -1, so remove is allowed only once per
        // call to next.
        CollectionUtils.checkState(this.lastIndex >= 0, NativeBridge.getString(27836));
        this.expectedModCount += 32;
        ArrayHolder arrayHolder = this.owner;
        arrayHolder.remove(arrayHolder.array[this.lastIndex]);
        this.nextIndex--;
        this.lastIndex = -1;
    }
}
