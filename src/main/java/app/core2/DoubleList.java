/*
 * Stores doubles in a primitive array that grows on demand, with size counting the used prefix,
 * and exposes them through the list interface as boxed Double values. Every mutator calls
 * ensureIsMutable before changing anything, and changes to the size bump modCount. Bulk add and
 * equality take direct array paths when the other side is also a DoubleList, and otherwise fall
 * back to the superclass.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class DoubleList extends AbstractMutableList implements FastList, RandomAccess {

	static {
		new DoubleList().makeImmutable();
	}

	/**
	 * Capacity buffer; only the first size slots hold elements.
	 */
	private double[] array;
	private int size;

	public DoubleList() {
		super();
		this.array = new double[0x0a];
		this.size = 0;
	}

	private DoubleList(double[] array, int size) {
		this.array = array;
		this.size = size;
	}

	/**
	 * capacity must be at least size, and the copy gets a new array of exactly capacity slots.
	 */
	@Override public FastList mutableCopyWithCapacity(int capacity) {
		if (capacity < size) {
			throw new IllegalArgumentException();
		}
		return new DoubleList(Arrays.copyOf(array, capacity), size);
	}

	/**
	 * i may equal size, which appends. Inserting x at 1 into [a,b,c] with spare room shifts b and
	 * c right, giving [a,x,b,c]. When the array is full, a larger array sized by scaleAndAdd is
	 * filled around a gap at i.
	 */
	private void insertDouble(int i, double value) {
		ensureIsMutable();
		if (i < 0 || i > size) {
			throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
		}
		if (size < array.length) {
			System.arraycopy(array, i, array, i + 1, size - i);
		} else {
			double[] newArray = new double[StringBuilderFactory.scaleAndAdd(size, 3, 2, 1)];
			System.arraycopy(array, 0, newArray, 0, i);
			System.arraycopy(array, i, newArray, i + 1, size - i);
			array = newArray;
		}
		array[i] = value;
		size++;
		modCount++;
	}

	private void checkIndex(int index) {
		if (index < 0 || index >= size) {
			throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
		}
	}

	private String outOfBoundsMessage(int index) {
		return StringBuilderFactory.buildMessage(35, NativeBridge.getString(15943), index, NativeBridge.getString(15944), size);
	}

	@Override public void add(int index, Object element) {
		insertDouble(index, (double) ((Double) element));
	}

	@Override public boolean addAll(Collection c) {
		ensureIsMutable();

		ProtoInternal.checkNotNull(c);
		if (!(c instanceof DoubleList)) {
			return super.addAll(c);
		}

		DoubleList list = (DoubleList) c;
		if (list.size == 0) {
			return false;
		}

		// Guards against int overflow of size plus list.size; the array then grows to exactly the
		// total, with no extra slack.
		int overflow = Integer.MAX_VALUE - size;
		if (overflow < list.size) {
			throw new OutOfMemoryError();
		}

		int newSize = size + list.size;
		if (newSize > array.length) {
			array = Arrays.copyOf(array, newSize);
		}

		System.arraycopy(list.array, 0, array, size, list.size);
		size = newSize;
		modCount++;
		return true;
	}

	@Override public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof DoubleList)) {
			return super.equals(o);
		}
		DoubleList other = (DoubleList) o;
		if (size != other.size) {
			return false;
		}
		double[] arr = other.array;
		for (int i = 0; i < size; i++) {
			if (array[i] != arr[i]) {
				return false;
			}
		}
		return true;
	}

	public void addDouble(double value) {
		insertDouble(size, value);
	}

	@Override public Object get(int index) {
		checkIndex(index);
		return array[index];
	}

	@Override public int hashCode() {
		int result = 1;
		for (int i = 0; i < size; i++) {
			// Each element is hashed by its raw bit pattern and folded in with the multiplier 31.
			result = 31 * result + ProtoInternal.hashLong(Double.doubleToLongBits(array[i]));
		}
		return result;
	}

	@Override public Object remove(int index) {
		ensureIsMutable();
		checkIndex(index);
		double value = array[index];
		// Removing the last element needs no shift.
		if (index < size - 1) {
			System.arraycopy(array, index + 1, array, index, size - index - 1);
		}
		size--;
		modCount++;
		return value;
	}

	@Override public boolean remove(Object o) {
		ensureIsMutable();
		for (int i = 0; i < size; i++) {
			// o is compared with each boxed element, so o must be non-null and only a Double can
			// match; only the first match is removed.
			if (o.equals(array[i])) {
				System.arraycopy(array, i + 1, array, i, size - i - 1);
				size--;
				modCount++;
				return true;
			}
		}
		return false;
	}

	@Override public void removeRange(int fromIndex, int toIndex) {
		ensureIsMutable();
		if (toIndex < fromIndex) {
			throw new IndexOutOfBoundsException(NativeBridge.getString(15945));
		}
		// Only the order of the bounds is checked; removing [1,3) from five elements copies
		// elements 3 and 4 down to slots 1 and 2 and leaves size 3.
		System.arraycopy(array, toIndex, array, fromIndex, size - toIndex);
		size -= (toIndex - fromIndex);
		modCount++;
	}

	@Override public Object set(int index, Object element) {
		// A replacement keeps the size, so modCount is not bumped here.
		double value = (double) ((Double) element);
		ensureIsMutable();
		checkIndex(index);
		double previous = array[index];
		array[index] = value;
		return previous;
	}

	@Override public int size() {
		return size;
	}
}
