package app.core2;

import java.util.List;

/**
 * Resets a pooled object by clearing it; the object must be a List.
 */
public class ListClearer implements Pools.Resetter {
  @Override
  public void reset(Object o) {
    ((List) o).clear();
  }
}
