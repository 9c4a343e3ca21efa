/*
 * Value object for a registration, holding an identifier type, user info, a registration id and a
 * language, with equality taken field by field.
 */
package app.core2;

import java.util.Objects;

public class RegistrationInfo {

   private IdentifierType userInfoType;
   private String userInfo;
   private String registrationId;
   private SupportedLanguage languageCode;

   public RegistrationInfo(IdentifierType userInfoType, String userInfo, SupportedLanguage languageCode, String registrationId) {
      this.userInfoType = userInfoType;
      this.userInfo = userInfo;
      this.registrationId = registrationId;
      this.languageCode = languageCode;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (obj == null) {
         return false;
      }
      Class<?> clazz = obj.getClass();
      // An exact class match is required, so a subclass instance never equals a RegistrationInfo.
      if (RegistrationInfo.class != clazz) {
         return false;
      }
      RegistrationInfo other = (RegistrationInfo) obj;
      if (!Objects.equals(userInfo, other.userInfo)) {
         return false;
      }
      if (!Objects.equals(registrationId, other.registrationId)) {
         return false;
      }
      // The type and language fields are compared by reference, as enum constants are.
      if (userInfoType != other.userInfoType) {
         return false;
      }
      if (languageCode != other.languageCode) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Hashes the same four fields that equals compares, so equal objects get equal hashes.
      return Objects.hash(userInfoType, userInfo, registrationId, languageCode);
   }
}
