/*
 * Works on list fields read and written by raw offset through UnsafeAccess. mergeListField appends
 * the source object's list to the target's, first swapping in a growable list when the target's is
 * empty or a read-only wrapper. makeImmutable swaps a field's list for a read-only form. Lazy
 * string lists get lazy replacements in both methods instead of plain lists.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Merges list fields and makes them immutable, reading and writing them by field offset.
 */
public final class ListFieldSchema extends FieldSchema {

  /**
   * Class of the wrapper Collections.unmodifiableList returns, taken from an empty list and used
   * to spot lists already wrapped.
   */
  private static final Class<?> UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(
      Collections.emptyList()).getClass();

  public ListFieldSchema(SchemaTag tag) {
    super(null);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final <E> void mergeListField(Object target, Object source, long offset) {
    // The source list is only read; its size is taken before anything changes.
    List<E> immutableList = (List<E>) UnsafeAccess.getObject(source, offset);
    int size = immutableList.size();
    List<E> mutableList = (List<E>) UnsafeAccess.getObject(target, offset);

    // Assume target is mutable and source is immutable; don't mutate source.
    List<E> resultList;
    // An empty target gets a fresh list presized to the source size, lazy if the target was lazy,
    // stored back at once.
    if (mutableList.isEmpty()) {
      if (mutableList instanceof LazyStringList2) {
        mutableList = (List<E>) new LazyStringArrayList(size);
      } else {
        mutableList = new ArrayList<>(size);
      }
      UnsafeAccess.putObject(target, offset, mutableList);
    } else {
      // A wrapped target is copied into a new list sized for both: 3 existing plus 2 incoming
      // gives capacity 5.
      if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(mutableList.getClass())) {
        List<E> newList = new ArrayList<>(mutableList.size() + size);
        resultList = newList;
        resultList.addAll(mutableList);
        mutableList = resultList;
        UnsafeAccess.putObject(target, offset, mutableList);
      } else if (mutableList instanceof UnmodifiableLazyStringList) {
        LazyStringArrayList lazyArray =
            new LazyStringArrayList(mutableList.size() + size);
        lazyArray.addAll(lazyArray.size(), (UnmodifiableLazyStringList) mutableList);
        mutableList = (List<E>) lazyArray;
        UnsafeAccess.putObject(target, offset, mutableList);
      }
    }

    int combinedSize = mutableList.size();
    int size3 = immutableList.size();
    // Appends only when both sides have elements.
    if (combinedSize > 0 && size3 > 0) {
      mutableList.addAll(immutableList);
    }
    // When the target was empty its field ends up holding the source's own list object: target []
    // and source [a, b] leave both fields pointing at one list.
    resultList = combinedSize > 0 ? mutableList : immutableList;
    UnsafeAccess.putObject(target, offset, resultList);
  }

  @Override
  public final void makeImmutable(Object target, long offset) {
    Object temp = UnsafeAccess.getObject(target, offset);
    List<?> previous = (List<?>) temp;
    // Lazy string lists are replaced by their copy(); lists already wrapped are left as they are;
    // anything else is wrapped, so mutating calls through the field throw
    // UnsupportedOperationException.
    if (previous instanceof LazyStringList2) {
      previous = ((LazyStringList2) previous).copy();
    } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(previous.getClass())) {
      return;
    } else {
      previous = Collections.unmodifiableList(previous);
    }
    UnsafeAccess.putObject(target, offset, previous);
  }

}
