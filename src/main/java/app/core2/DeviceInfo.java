/*
 * Holds mutable device and verification fields for a VerificationRequest; they are filled only
 * through setters. equals and hashCode compare and hash all seven fields. toString labels
 * notificationId, mobileOs, languageCode, deviceName and deviceModel, and leaves out response and
 * pinHash.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Objects;

public class DeviceInfo implements VerificationRequest {


    /**
     * No getters are declared here, so within this class the fields are read only by equals,
     * hashCode and toString.
     */
    private String response;
    private String pinHash;
    private String notificationId;
    private Platform mobileOs;
    private SupportedLanguage languageCode;
    private String deviceName;
    private String deviceModel;

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setLanguageCode(SupportedLanguage languageCode) {
        this.languageCode = languageCode;
    }

    public void setMobileOs(Platform mobileOs) {
        this.mobileOs = mobileOs;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof returns false for null and accepts subclasses of DeviceInfo.
        if (!(o instanceof DeviceInfo)) return false;

        DeviceInfo that = (DeviceInfo) o;

        if (!Objects.equals(response, that.response)) return false;
        if (!Objects.equals(pinHash, that.pinHash)) return false;
        if (!Objects.equals(notificationId, that.notificationId)) return false;
        // The two enum-typed fields are compared with !=, which is value equality for enum
        // constants.
        if (mobileOs != that.mobileOs) return false;
        if (languageCode != that.languageCode) return false;
        if (!Objects.equals(deviceName, that.deviceName)) return false;
        return Objects.equals(deviceModel, that.deviceModel);
    }

    public void setPinHash(String pinHash) {
        this.pinHash = pinHash;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    @Override
    public int hashCode() {
        // The same seven fields as equals are hashed, so equal objects get equal hashes; the order
        // of the fields here does not affect that.
        return Objects.hash(response, pinHash, notificationId, deviceName, mobileOs, languageCode, deviceModel);
    }

    @Override
    public String toString() {
        // The prefix and each label come from NativeBridge. deviceModel and the closing brace are
        // handed to finishWith instead of being appended here.
        return StringBuilderFactory.finishWith(StringBuilderFactory.newBuilder(NativeBridge.___78(12827))
                .append(notificationId)
                .append(NativeBridge.___78(12828)).append(mobileOs)
                .append(NativeBridge.___78(12829)).append(languageCode)
                .append(NativeBridge.___78(12830)).append(deviceName)
                .append(NativeBridge.___78(12831)), deviceModel, '}');
    }
}
