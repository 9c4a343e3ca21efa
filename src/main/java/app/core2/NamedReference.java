/*
 * Pairs a Product with a name; both are set in the constructor and only read afterwards.
 */
package app.core2;

public final class NamedReference {
   private Product ref;
   private String name;

   public final String getName() {
      return this.name;
   }

   public final Product getRef() {
      return this.ref;
   }

   public NamedReference(Product ref, String name) {
      this.ref = ref;
      this.name = name;
   }
}
