/*
 * Holds two byte arrays, DH parameters and a variant, and compares and hashes them by content
 * rather than by array identity.
 */
package app.core2;

import java.util.Arrays;
import java.util.Objects;

public class DhParams {
   private byte[] dhParameters;
   private byte[] variant;
   
   public byte[] getDhParameters() {
      return this.dhParameters;
   }

   public byte[] getVariant() {
      return this.variant;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else {
         Class otherClass = other.getClass();
         // This is an exact class match, not instanceof, so an instance of a subclass never equals
         // a DhParams.
         if (DhParams.class != otherClass) {
            return false;
         } else {
            DhParams that = (DhParams)other;
            // Arrays.equals compares element by element and treats two null arrays as equal.
            if (!Arrays.equals(this.dhParameters, that.dhParameters)) {
               return false;
            } else if (!Arrays.equals(this.variant, that.variant)) {
               return false;
            } else {
               return true;
            }
         }
      }
   }

   @Override
   public int hashCode() {
      // Each array is hashed by content, so arrays equal under equals give equal hashes; a null
      // array hashes to 0 before Objects.hash combines the two values.
      Object[] values = new Object[2];
      values[0] = Arrays.hashCode(this.dhParameters);
      values[1] = Arrays.hashCode(this.variant);
      return Objects.hash(values);
   }
}
