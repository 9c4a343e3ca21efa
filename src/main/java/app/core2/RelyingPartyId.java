/*
 * Wraps a relying-party id string. The constructor passes it to Checks.checkNotNull, and equality,
 * hashing and printing all go through that string.
 */
package app.core2;

import app.core.NativeBridge;

public final class RelyingPartyId {
   private final String relyingPartyId;

   public RelyingPartyId(String relyingPartyId) {
      super();
      Checks.checkNotNull(relyingPartyId, NativeBridge.lookup(22710));
      this.relyingPartyId = relyingPartyId;
   }

   @Override
   public boolean equals(Object other) {
      // Identity short-circuits first. instanceof then rejects null and foreign types before
      // Checks.equal compares the ids.
      if (this != other) {
         if (other instanceof RelyingPartyId) {
            RelyingPartyId that = (RelyingPartyId)other;
            if (Checks.equal(this.relyingPartyId, that.relyingPartyId)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      String id;
      // Uses the string's own hash, or 0 when the id is null.
      if ((id = this.relyingPartyId) != null) {
         return id.hashCode();
      } else {
         return 0;
      }
   }

   @Override
   public String toString() {
      // Prints the id between two looked-up strings.
      StringBuilder builder = StringBuilderFactory.create(NativeBridge.lookup(22711));
      return StringBuilderFactory.concat(builder, this.relyingPartyId, NativeBridge.lookup(22712));
   }
}
