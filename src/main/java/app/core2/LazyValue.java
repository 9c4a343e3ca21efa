/*
 * Defers resolving a stored string: each load() passes it, with the flag, to
 * ValueResolver.resolve, and the constructor always sets the flag to false.
 */
package app.core2;

public final class LazyValue implements ValueSource {
   private final String value;
   private final boolean flag;

   public LazyValue(String value) {
      super();
      this.value = value;
      this.flag = false;
   }

   @Override
   public final Object load() {
      return ValueResolver.resolve(this.value, this.flag);
   }
}
