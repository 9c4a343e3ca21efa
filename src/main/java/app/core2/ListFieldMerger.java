/*
 * Handles list-typed fields read and written at a raw memory offset in message objects through
 * UnsafeAccess, freezing one field's list or merging another message's list into it.
 */
package app.core2;

import java.util.List;

public final class ListFieldMerger extends ListFieldHandler {
  public ListFieldMerger(ListFieldMarker unused) {
    super(null);
  }

  @SuppressWarnings("unchecked")
  private static <L> FreezableList<L> getList(Object message, long offset) {
    return (FreezableList<L>) UnsafeAccess.getObject(message, offset);
  }

  @Override public final void makeImmutableListAt(Object message, long offset) {
    FreezableList<?> list = getList(message, offset);
    list.makeImmutable();
  }

  @Override public final <L> void mergeListsAt(Object message, Object otherMessage, long offset) {
    FreezableList<L> mine = getList(message, offset);
    List<L> other = getList(otherMessage, offset);

    int size = mine.size();
    int otherSize = other.size();
    if (size > 0 && otherSize > 0) {
      if (!mine.isModifiable()) {
        mine = mine.mutableCopyWithCapacity(size + otherSize);
      }
      mine.addAll(other);
    }

    // If this list was empty, the other message's list object itself is stored, e.g. sizes 0 and 3
    // leave both messages holding the same list, while sizes 2 and 0 keep this list unchanged.
    List<L> merged = (size > 0) ? mine : other;
    UnsafeAccess.putObject(message, offset, merged);
  }
}
