/*
 * Provides a set of map entries whose size, emptiness and clearing go straight to the backing map
 * from getMap. Bulk removal and retention first try the inherited versions. If those throw
 * UnsupportedOperationException, they fall back on their own paths.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class MapEntrySet5<K, V> extends BaseSet<Map.Entry<K, V>> {

  /** Remove each element of {@code elementsToRemove} from this set. */
  @Override
  public boolean removeAll(Collection<?> elementsToRemove) {
    try {
      // Checked inside the try so that a null argument throws NullPointerException rather than
      // being caught and passed to the fallback.
      if (elementsToRemove == null) {
        throw new NullPointerException();
      }
      return super.removeAll(elementsToRemove);
    } catch (UnsupportedOperationException e) {
      // fall back to removing element by element
      return CollectionUtils.removeAll(this, elementsToRemove.iterator());
    }
  }

  @Override
  public boolean retainAll(Collection<?> elementsToRetain) {
    try {
      if (elementsToRetain == null) {
        throw new NullPointerException();
      }
      return super.retainAll(elementsToRetain);
    } catch (UnsupportedOperationException e) {
      // fall back to retaining the matching keys of the backing map
      int expectedSize = elementsToRetain.size();
      // Sizes the key set like a hash capacity. Below 3 it is the size plus one; otherwise it is
      // the size divided by 0.75, plus one, so 12 gives 17. From 2^30 up it is Integer.MAX_VALUE.
      if (expectedSize < 3) {
        CollectionUtils.checkNonnegative(expectedSize, NativeBridge.___78(27871));
        expectedSize++;
      } else if (expectedSize < 1073741824) {
        expectedSize = (int) (expectedSize / 0.75F + 1.0F);
      } else {
        expectedSize = Integer.MAX_VALUE;
      }
      Set<K> toBeRemoved = new HashSet<>(expectedSize);
      // Collects the keys of the elements this set contains, then retains only those keys in the
      // backing map, which drops every other entry.
      for (Object o : elementsToRetain) {
        if (contains(o)) {
          Map.Entry<K, V> entry = (Map.Entry<K, V>) o;
          toBeRemoved.add(entry.getKey());
        }
      }
      return getMap().keySet().retainAll(toBeRemoved);
    }
  }

  public Map<K, V> getMap() { return map(); }

  @Override
  public void clear() { getMap().clear(); }

  @Override
  public abstract boolean contains(Object o);

  @Override
  public boolean isEmpty() { return getMap().isEmpty(); }

  @Override
  public int size() { return getMap().size(); }
}
