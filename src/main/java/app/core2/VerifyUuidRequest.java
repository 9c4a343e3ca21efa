package app.core2;

/** Request of the VERIFY_UUID handshake step: the device id, the UUID and their base64 HMAC. */
public class VerifyUuidRequest {
    private final String deviceId;
    private final String uuid;
    private final String signature;

    public VerifyUuidRequest(String deviceId, String uuid, String signature) {
        this.deviceId = deviceId;
        this.uuid = uuid;
        this.signature = signature;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getUuid() {
        return this.uuid;
    }

    public String getSignature() {
        return this.signature;
    }
}
