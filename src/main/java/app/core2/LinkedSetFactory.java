/*
 * Factory that returns a new empty LinkedHashSet, which keeps insertion order, on every create
 * call; the context is not kept.
 */
package app.core2;

import java.util.LinkedHashSet;

public class LinkedSetFactory implements Factory {

  @Override
  public Object create() {
    return new LinkedHashSet<>();
  }

  public LinkedSetFactory(Context2 context) {
  }
}
