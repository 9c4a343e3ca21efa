/*
 * Walks a SmallSortedMap's entries in two stages: first the array-held entries by index, then the
 * entries of its overflow map through an iterator created on first need. position marks the last
 * array index returned, and canRemove allows one remove per next.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Iterator;
import java.util.Map;

/** Iterates over the entries of a {@link SmallSortedMap}. */
public final class EntryIterator implements Iterator {

  private int position;
  private boolean canRemove;
  private Iterator mapIterator;
  private final SmallSortedMap owner;

  public EntryIterator(SmallSortedMap map, SmallSortedMapBuilder marker) {
    owner = map;
    position = -1;
  }

  @Override
  public boolean hasNext() {
    return (position + 1 < SmallSortedMap.arrayEntriesOf(owner).size())
        || (!SmallSortedMap.overflowOf(owner).isEmpty() && getEntriesIterator().hasNext());
  }

  @Override
  public Object next() {
    canRemove = true;
    return (Map.Entry)
        (++position < SmallSortedMap.arrayEntriesOf(owner).size()
            ? SmallSortedMap.arrayEntriesOf(owner).get(position)
            : getEntriesIterator().next());
  }

  @Override
  public void remove() {
    if (!canRemove) {
      throw new IllegalStateException(NativeBridge.___78(6115));
    }
    canRemove = false;
    SmallSortedMap.checkMutableOf(owner);

    if (position < SmallSortedMap.arrayEntriesOf(owner).size()) {
      // Removing shifts later array entries left, so position steps back; e.g. removing at index 1
      // of three makes the next next() return the entry that moved from index 2 to 1.
      SmallSortedMap.removeEntryAt(owner, position--);
    } else {
      getEntriesIterator().remove();
    }
  }

  private Iterator getEntriesIterator() {
    if (mapIterator == null) {
      mapIterator = SmallSortedMap.overflowOf(owner).entrySet().iterator();
    }
    return mapIterator;
  }
}
