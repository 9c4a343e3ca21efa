/*
 * Holds one shared EnumVerifier in INSTANCE; the private constructor stops any other instance
 * being made.
 */
package app.core2;

public final class DefaultInstance implements EnumVerifier {
   public static final EnumVerifier INSTANCE = new DefaultInstance();

   private DefaultInstance() {
      super();
   }
}
