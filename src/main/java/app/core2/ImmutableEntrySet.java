/*
 * Entry-set view over an ImmutableMapBase that takes its size from a stored count and answers
 * membership with map lookups, while iteration and copying go through the list view built by
 * createAsList.
 */
package app.core2;

import java.util.Iterator;
import java.util.Map;

/**
 * Entry set view backed by a map and its entry array.
 */
public final class ImmutableEntrySet<K, V> extends ArrayBackedSet<Map.Entry<K, V>> {
  private final transient ImmutableMapBase<K, V> map;
  private final transient Object[] entries;
  private final transient int size;

  public ImmutableEntrySet(ImmutableMapBase<K, V> map, Object[] entries, int size) {
    this.map = map;
    this.entries = entries;
    this.size = size;
  }

  /**
   * Static accessors that return the stored count and entry array of a given set.
   */
  public static int getSize(ImmutableEntrySet thizz) {
    return thizz.size;
  }

  public static Object[] getEntries(ImmutableEntrySet thizz) {
    return thizz.entries;
  }

  @Override
  public final int copyIntoArray(Object[] dst, int offset) {
    return asList().copyIntoArray(dst, offset);
  }

  @Override
  public final boolean contains(Object target) {
    // An entry counts as present only when its value is non-null and equals the map's value for
    // its key: if key k maps to 1, an entry (k, 1) matches, but an entry with a null value never
    // does.
    if (target instanceof Map.Entry) {
      Map.Entry<?, ?> entry = (Map.Entry) target;
      Object key = entry.getKey();
      Object value = entry.getValue();
      return value != null && value.equals(this.map.get(key));
    }

    return false;
  }

  @Override
  public final ReadOnlyIterator<Map.Entry<K, V>> listIterator() {
    return (ReadOnlyIterator) asList().iterator();
  }

  @Override
  public final Iterator<Map.Entry<K, V>> iterator() {
    return listIterator();
  }

  @Override
  public final boolean isPartialView() {
    return true;
  }

  @Override
  public final int size() {
    // Reports the count passed to the constructor, not the length of the entries array.
    return this.size;
  }

  @Override
  public final FixedList<Map.Entry<K, V>> createAsList() {
    return new EntryListView(this);
  }
}
