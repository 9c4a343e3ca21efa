/*
 * Holds ints in a primitive array that grows on demand, with size marking the used prefix, and
 * presents them through the list interface as boxed Integer values. Instances stay mutable until
 * makeImmutable is called, and each mutator calls ensureIsMutable before changing anything. Bulk
 * add and equality use direct array copies and comparisons when the other side is also an
 * ImmutableIntList, and fall back to the superclass otherwise.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class ImmutableIntList extends AbstractIntList implements ImmutableCollectionList, RandomAccessList, RandomAccess {
  /**
   * The same instance is returned by every emptyList() call, and it is made immutable in the
   * static block.
   */
  private static final ImmutableIntList EMPTY;

  static {
    ImmutableIntList emptyList = new ImmutableIntList(new int[0], 0);
    EMPTY = emptyList;
    emptyList.makeImmutable();
  }

  private int[] values;
  private int size;

  /**
   * Starts with room for ten values before the first growth.
   */
  public ImmutableIntList() {
    super();
    this.values = new int[10];
    this.size = 0;
  }

  private ImmutableIntList(int[] values, int size) {
    super();
    this.values = values;
    this.size = size;
  }

  public static ImmutableIntList emptyList() {
    return EMPTY;
  }

  private void checkIndex(int index) {
    if (index < 0 || index >= this.size) {
      throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }
  }

  private String outOfBoundsMessage(int index) {
    return StringBuilderFactory.buildMessage(35, NativeBridge.getString(20923), index, NativeBridge.getString(20924), this.size);
  }

  @Override
  public void add(int index, Object element) {
    // The cast makes a non-Integer element fail with ClassCastException before any state changes.
    int int_element = ((Integer) element).intValue();
    ensureIsMutable();

    // index may equal size, which appends.
    if (index < 0 || index > this.size) {
      throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }

    // Inserting 9 at 1 into [4,5,6] with spare room shifts 5 and 6 right, giving [4,9,5,6]. When
    // the array is full, a larger array is filled around a gap at index.
    if (this.size < this.values.length) {
      System.arraycopy(this.values, index, this.values, index + 1, this.size - index);
    } else {
      int[] newArray = new int[StringBuilderFactory.scaleAndAdd(this.size, 3, 2, 1)];
      System.arraycopy(this.values, 0, newArray, 0, index);
      System.arraycopy(this.values, index, newArray, index + 1, this.size - index);
      this.values = newArray;
    }
    this.values[index] = int_element;
    this.size++;
    modCount++;
  }

  @Override
  public boolean add(Object element) {
    int int_element = ((Integer) element).intValue();
    ensureIsMutable();
    // The array grows only when full, and the value is stored at the old size index.
    if (this.size == this.values.length) {
      int[] oldArray = this.values;
      int newSize = StringBuilderFactory.scaleAndAdd(this.size, 3, 2, 1);
      int[] newArray = new int[newSize];
      System.arraycopy(oldArray, 0, newArray, 0, this.size);
      this.values = newArray;
    }
    int[] localValues = this.values;
    int index = this.size;
    this.size = index + 1;
    localValues[index] = int_element;
    return true;
  }

  @Override
  public boolean addAll(Collection c) {
    ensureIsMutable();
    BytesUtil.checkNotNull(c);
    if (!(c instanceof ImmutableIntList)) {
      return super.addAll(c);
    }
    ImmutableIntList other = (ImmutableIntList) c;
    int otherSize = other.size;
    if (otherSize == 0) {
      return false;
    }

    int currentSize = this.size;
    // This test cannot overflow itself, since size is never negative, whereas currentSize +
    // otherSize could.
    if (Integer.MAX_VALUE - currentSize < otherSize) {
      throw new OutOfMemoryError();
    }

    int newSize = currentSize + otherSize;
    if (newSize > this.values.length) {
      this.values = Arrays.copyOf(this.values, newSize);
    }
    System.arraycopy(other.values, 0, this.values, this.size, other.size);
    this.size = newSize;
    modCount++;
    return true;
  }

  @Override
  public ImmutableCollectionList mutableCopyWithCapacity(int capacity) {
    // A capacity below size would cut off elements, so it is rejected.
    if (capacity >= this.size) {
      return new ImmutableIntList(Arrays.copyOf(this.values, capacity), this.size);
    }
    throw new IllegalArgumentException();
  }

  @Override
  public boolean contains(Object o) {
    return indexOf(o) != -1;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ImmutableIntList)) {
      return super.equals(o);
    }
    ImmutableIntList other = (ImmutableIntList) o;
    if (this.size != other.size) {
      return false;
    }
    int[] otherValues = other.values;
    for (int i = 0; i < this.size; i++) {
      if (this.values[i] != otherValues[i]) {
        return false;
      }
    }
    return true;
  }

  @Override
  public Object get(int index) {
    checkIndex(index);
    return Integer.valueOf(this.values[index]);
  }

  public int getInt(int index) {
    checkIndex(index);
    return this.values[index];
  }

  @Override
  public int hashCode() {
    // Uses the same formula as List.hashCode over Integer elements, so [1, 2] gives (1*31+1)*31+2
    // = 994, like any equal list of Integers.
    int prime = 1;
    for (int i = 0; i < this.size; i++) {
      prime = (prime * 31) + this.values[i];
    }
    return prime;
  }

  @Override
  public int indexOf(Object target) {
    // Only Integer targets can match, so a Long with the same value gives -1.
    if (!(target instanceof Integer)) {
      return -1;
    }
    int value = ((Integer) target).intValue();
    int currentSize = this.size;
    for (int i = 0; i < currentSize; i++) {
      if (this.values[i] == value) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public Object remove(int index) {
    ensureIsMutable();
    checkIndex(index);
    int existingValue = this.values[index];
    if (index < this.size - 1) {
      System.arraycopy(this.values, index + 1, this.values, index, this.size - index - 1);
    }
    this.size--;
    modCount++;
    return Integer.valueOf(existingValue);
  }

  @Override
  public boolean remove(Object o) {
    ensureIsMutable();
    for (int i = 0; i < this.size; i++) {
      // Each value is boxed and passed to o.equals, so o must be non-null and only an equal
      // Integer matches; only the first occurrence is removed, so removing 2 from [2,5,2] leaves
      // [5,2].
      if (o.equals(Integer.valueOf(this.values[i]))) {
        int i2 = i + 1;
        System.arraycopy(this.values, i2, this.values, i, (this.size - i) - 1);
        this.size--;
        modCount++;
        return true;
      }
    }
    return false;
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    ensureIsMutable();
    // Only the order of the bounds is checked; removing [1,3) from five values moves values 3 and
    // 4 to slots 1 and 2 and leaves size 3.
    if (toIndex < fromIndex) {
      throw new IndexOutOfBoundsException(NativeBridge.getString(20925));
    }
    int[] iArr = this.values;
    System.arraycopy(iArr, toIndex, iArr, fromIndex, this.size - toIndex);
    this.size -= toIndex - fromIndex;
    modCount++;
  }

  @Override
  public Object set(int index, Object element) {
    // Replaces the value in place; size and modCount stay unchanged.
    int int_element = ((Integer) element).intValue();
    ensureIsMutable();
    checkIndex(index);
    int previousValue = this.values[index];
    this.values[index] = int_element;
    return Integer.valueOf(previousValue);
  }

  @Override
  public int size() {
    return this.size;
  }
}
