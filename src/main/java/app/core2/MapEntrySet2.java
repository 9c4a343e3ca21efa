/*
 * Entry-set view over a HashStore. When getMap returns a map, iteration, lookup and removal go to
 * that map's entry set. Otherwise they work on the store's arrays, finding the key's slot and
 * comparing the value stored there. clear and size go straight to the store.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MapEntrySet2 extends AbstractSet {
  private final HashStore backing;

  @Override
  public final Iterator iterator() {
    HashStore store = backing;
    Map map = store.getMap();
    return map != null ? map.entrySet().iterator() : store.entryIterator();
  }

  public MapEntrySet2(HashStore backing) {
    this.backing = backing;
  }

  @Override
  public final void clear() {
    this.backing.clear();
  }

  @Override
  public final boolean contains(@NullableDecl Object o) {
    Map map = this.backing.getMap();
    if (map != null) {
      return map.entrySet().contains(o);
    } else if (o instanceof Map.Entry) {
      Map.Entry e = (Map.Entry) o;
      int i = HashStore.indexOf(this.backing, e.getKey());
      // indexOf gives -1 for an absent key. The stored value must also be equal, with nulls
      // allowed, for the entry to match.
      return i != -1
              && MediaSessionCompat.objectsEqual(this.backing.values[i], e.getValue());
    } else {
      return false;
    }
  }

  @Override
  public final boolean remove(@NullableDecl Object o) {
    Map map = this.backing.getMap();
    if (map != null) {
      return map.entrySet().remove(o);
    } else if (!(o instanceof Map.Entry)) {
      return false;
    } else {
      Map.Entry e = (Map.Entry) o;
      // If the store still needs its arrays allocated, removal returns false without searching.
      if (this.backing.needsAllocArrays()) {
        return false;
      } else {
        int mask = HashStore.getMask(this.backing);
        Object key = e.getKey();
        Object value = e.getValue();

        Object n = HashStore.getTable(this.backing);

        HashStore store = this.backing;

        // The search matches key and value together, so an entry whose key is present with a
        // different value is not removed.
        int index = HashTableOps.findEntry(key, value, mask, n, store.table, store.links, store.values);
        if (index == -1) {
          return false;
        } else {
          this.backing.removeEntry(index, mask);
          HashStore.incrementModCount(this.backing);
          this.backing.compact();
          return true;
        }
      }
    }
  }

  @Override
  public final int size() {
    return this.backing.size();
  }

}
