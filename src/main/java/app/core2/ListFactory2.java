/*
 * Ignores its context and returns a new empty ArrayList from each construct() call.
 */
package app.core2;

import java.util.ArrayList;

public class ListFactory2 implements Factory {
  public ListFactory2(Context2 context) {}

  @Override
  public Object construct() {
    return new ArrayList();
  }
}
