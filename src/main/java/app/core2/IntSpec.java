/*
 * Adds an int value to ImageOptions, plus one shared option key typed Integer.TYPE. The key's name
 * comes from NativeBridge.lookup, and the key is built once when the interface initializes.
 */
package app.core2;

import app.core.NativeBridge;

public interface IntSpec extends ImageOptions {
   Option.Key<Integer> INT_KEY = createIntKey();

   static Option.Key<Integer> createIntKey() {
      // Integer.TYPE is the primitive int class, not Integer.class.
      Class<Integer> type = Integer.TYPE;
      return Option.Key.create(NativeBridge.lookup(6548), type);
   }

   int getValue();
}
