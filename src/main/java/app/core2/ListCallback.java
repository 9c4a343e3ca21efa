/*
 * Stateless singleton mapper that casts its argument to List, passes it to Repository.processList
 * and always returns null.
 */
package app.core2;

import java.util.List;

public final class ListCallback implements Mapper2 {
   public static final ListCallback INSTANCE = new ListCallback();

   private ListCallback() {
   }

   @Override
   public final Object apply(Object obj) {
      Repository.processList((List)obj);
      return null;
   }
}
