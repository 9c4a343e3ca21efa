/*
 * Pairs a reference string with signature bytes, comparing and hashing the array by its contents
 * and not by its identity.
 */
package app.core2;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core.NativeBridge;

import java.util.Arrays;
import java.util.Objects;

public class SignatureRecord {

   private String reference;
   private byte[] signature;

   public SignatureRecord(String reference, byte[] signature) {
      this.reference = reference;
      this.signature = signature;
   }

   @Override
   public boolean equals(Object obj) {
      if (obj == null) {
         return false;
      }

      Class<?> clazz = obj.getClass();
      if (SignatureRecord.class != clazz) {
         return false;
      }

      SignatureRecord other = (SignatureRecord) obj;
      if (!Objects.equals(reference, other.reference)) {
         return false;
      }
      // Arrays.equals compares element by element, so two distinct arrays holding the same bytes
      // count as equal.
      if (!Arrays.equals(signature, other.signature)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Arrays.hashCode keeps the hash consistent with the content-based equals.
      return Objects.hash(reference, Arrays.hashCode(signature));
   }

   @Override
   public String toString() {
      // Builds the text from the reference and the signature encoded by the application's encoder,
      // ending with a closing brace.
      return StringHelper.newBuilder(NativeBridge.getString(31080))
              .append(reference)
              .append(NativeBridge.getString(31081))
              .append(FeidApplication.getInstance().getEncoder().encode(signature))
              .append('}').toString();
   }
}
