/*
 * A Factory whose create() returns a new, empty TreeSet on each call; the Context2 argument is not
 * kept.
 */
package app.core2;

import java.util.TreeSet;

public class TreeSetFactory implements Factory {
   public TreeSetFactory(Context2 context) {
      super();
   }

   @Override
   public Object create() {
      return new TreeSet<>();
   }
}
