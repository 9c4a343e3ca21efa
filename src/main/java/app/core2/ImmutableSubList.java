/*
 * Presents a window of length elements, starting at offset, within another immutable list, without
 * copying. Reads, bounds and further sublists all translate their indices into the backing list.
 */
package app.core2;

import java.util.List;

public final class ImmutableSubList extends ImmutableList3 {

  private final ImmutableList3 backing;
  private final transient int offset;
  private final transient int length;

  public ImmutableSubList(ImmutableList3 backing, int offset, int length) {
    this.backing = backing;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final Object[] internalArray() {
    return backing.internalArray();
  }

  @Override
  public final Object get(int index) {
    // Bounds are checked against the window length and then shifted: with offset 2 and length 3,
    // get(1) reads backing index 3 and get(3) throws.
    Preconditions.checkElementIndex(index, length);
    return backing.get(index + offset);
  }

  @Override
  public final int getStartIndex() {
    return backing.getStartIndex() + offset;
  }

  @Override
  public final int getEndIndex() {
    // One past the last backing slot this view covers.
    return backing.getStartIndex() + offset + length;
  }

  @Override
  public final ImmutableList3 subListUnchecked(int fromIndex, int toIndex) {
    Preconditions.checkPositionIndexes(fromIndex, toIndex, length);
    // Indices are checked against this view and then shifted, so subList(0, 2) on an offset-2 view
    // asks the backing list for 2 to 4.
    return (ImmutableList3) backing.subList(fromIndex + offset, toIndex + offset);
  }

  @Override
  public final int size() {
    return length;
  }

  @Override
  public final ImmutableList3 subList(int fromIndex, int toIndex) {
    return subListUnchecked(fromIndex, toIndex);
  }
}
