/*
 * Holds a device's registration details on top of RegistrationBase. Five optional strings are set
 * through setters and take part in equality, hashing and the text form, together with the base
 * class's own equals and hashCode.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Objects;

public class DeviceRegistration extends RegistrationBase {

   private String notificationId;
   private String languageCode;
   private String deviceModel;
   private String deviceFriendlyName;
   private String mobileOsVersion;

   public void setDeviceFriendlyName(String deviceFriendlyName) {
      this.deviceFriendlyName = deviceFriendlyName;
   }

   public void setDeviceModel(String deviceModel) {
      this.deviceModel = deviceModel;
   }

   public void setLanguageCode(String languageCode) {
      this.languageCode = languageCode;
   }

   public void setMobileOsVersion(String mobileOsVersion) {
      this.mobileOsVersion = mobileOsVersion;
   }

   /**
    * Equality needs the exact class, so a subclass instance never equals a DeviceRegistration. The
    * base class check comes next, then each of the five strings compared null-safely. For example,
    * two registrations that differ only in deviceModel, or one with a null model and one with an
    * empty model, are unequal.
    */
   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (o == null) {
         return false;
      }
      if (DeviceRegistration.class != o.getClass()) {
         return false;
      }
      if (!super.equals(o)) {
         return false;
      }
      DeviceRegistration that = (DeviceRegistration) o;
      if (!Objects.equals(this.notificationId, that.notificationId)) {
         return false;
      }
      if (!Objects.equals(this.languageCode, that.languageCode)) {
         return false;
      }
      if (!Objects.equals(this.deviceModel, that.deviceModel)) {
         return false;
      }
      if (!Objects.equals(this.deviceFriendlyName, that.deviceFriendlyName)) {
         return false;
      }
      return Objects.equals(this.mobileOsVersion, that.mobileOsVersion);
   }

   public void setNotificationId(String notificationId) {
      this.notificationId = notificationId;
   }

   /**
    * Mixes the base hash with the same five fields that equals compares, so equal objects hash
    * alike.
    */
   @Override
   public int hashCode() {
      return Objects
            .hash(super.hashCode(), notificationId, languageCode, deviceModel, deviceFriendlyName,
                  mobileOsVersion);
   }

   /**
    * Lists the five fields in declaration order between fixed labels, and the last value is
    * appended together with the closing brace.
    */
   @Override
   public String toString() {
      final StringBuilder sb =
            StringBuilderFactory.create(NativeBridge.___78(13741)).append(notificationId)
                  .append(NativeBridge.___78(13742)).append(languageCode)
                  .append(NativeBridge.___78(13743)).append(deviceModel)
                  .append(NativeBridge.___78(13744)).append(deviceFriendlyName)
                  .append(NativeBridge.___78(13745));
      return StringBuilderFactory.appendAndFinish(sb, mobileOsVersion, '}');
   }
}
