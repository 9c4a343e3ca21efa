/*
 * Iterates an ArrayHolder by index, returning the slot of its elements array at each requested
 * index.
 */
package app.core2;

public final class ArrayElementIterator extends IndexedIterator {

  private final ArrayHolder array;

  public ArrayElementIterator(ArrayHolder array) {
    super(array, null);
    this.array = array;
  }

  @Override
  public final Object valueAt(int index) {
    return array.elements[index];
  }
}
