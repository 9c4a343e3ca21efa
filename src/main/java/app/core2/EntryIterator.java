package app.core2;

import app.core.NativeBridge;

import java.util.Iterator;
import java.util.Map;

/** Iterates over the entries of a {@link SortedArrayMap}. */
public final class EntryIterator implements Iterator {

  private int position;
  private boolean canRemove;
  private Iterator mapIterator;
  private final SortedArrayMap owner;

  public EntryIterator(SortedArrayMap map, SortedArrayMapMarker marker) {
    owner = map;
    position = -1;
  }

  @Override
  public boolean hasNext() {
    return (position + 1 < SortedArrayMap.entryList(owner).size())
        || (!SortedArrayMap.overflowEntries(owner).isEmpty() && getEntriesIterator().hasNext());
  }

  @Override
  public Object next() {
    canRemove = true;
    return (Map.Entry)
        (++position < SortedArrayMap.entryList(owner).size()
            ? SortedArrayMap.entryList(owner).get(position)
            : getEntriesIterator().next());
  }

  @Override
  public void remove() {
    if (!canRemove) {
      throw new IllegalStateException(NativeBridge.___78(6115));
    }
    canRemove = false;
    SortedArrayMap.checkMutable(owner);

    if (position < SortedArrayMap.entryList(owner).size()) {
      SortedArrayMap.removeEntryAt(owner, position--);
    } else {
      getEntriesIterator().remove();
    }
  }

  private Iterator getEntriesIterator() {
    if (mapIterator == null) {
      mapIterator = SortedArrayMap.overflowEntries(owner).entrySet().iterator();
    }
    return mapIterator;
  }
}
