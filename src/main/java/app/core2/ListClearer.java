package app.core2;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.List;

/**
 * Glide pool resetter that clears a List when it is released back to the pool; a non-List argument
 * fails the cast.
 */
public class ListClearer implements FactoryPools.Resetter<Object> {
  @Override
  public void reset(Object o) {
    ((List) o).clear();
  }
}
