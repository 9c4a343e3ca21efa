package app.core2;

/** The fields of a device or OTP verification request that VerificationService fills in. */
public interface VerificationRequest {
    void setResponse(String response);

    void setPinHash(String pinHash);

    void setMobileOs(Platform mobileOs);

    void setNotificationId(String notificationId);

    void setLanguageCode(SupportedLanguage languageCode);

    void setDeviceName(String deviceName);

    void setDeviceModel(String deviceModel);
}
