/*
 * Value object that pairs an id code string with a CompanyRegistration and gives them value-based
 * equality, hashing and a text form. Either field may be null, and nothing shown here sets them.
 */
package app.core2;

import app.core.NativeBridge;

public final class DeviceIdentity {
   private CompanyRegistration crn;
   private String myIdCode;

   public final CompanyRegistration getCertificate() {
      return this.crn;
   }

   public final String getIdCode() {
      return this.myIdCode;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         if(!(other instanceof DeviceIdentity)) {
            return false;
         }

         DeviceIdentity that = (DeviceIdentity)other;
         // Two identities are equal only when both the id codes and the registrations match under
         // ObjectEquality.areEqual. The check is field by field, so it never depends on identity.
         if(ObjectEquality.areEqual(this.myIdCode, that.myIdCode) && ObjectEquality.areEqual(this.crn, that.crn)) {
            result = true;
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      String idCode = this.myIdCode;
      // Computes 31 * hash(idCode) + hash(crn) with null counted as 0. For example, both fields
      // null gives 0, so equal objects get equal hashes.
      int hash = (idCode != null ? idCode.hashCode() : 0) * 31;
      CompanyRegistration registration = this.crn;
      return hash + (registration != null ? registration.hashCode() : 0);
   }

   @Override
   public String toString() {
      // Builds prefix + idCode + separator + registration + suffix. StringBuilder appends a null
      // field as the text null.
      StringBuilder builder = StringBuilderFactory.newBuilder(NativeBridge.___78(20706));
      String idCode = this.myIdCode;
      StringBuilder withIdCode = builder.append(idCode).append(NativeBridge.___78(20707));
      CompanyRegistration registration = this.crn;
      return withIdCode.append(registration).append(NativeBridge.___78(20708)).toString();
   }
}
