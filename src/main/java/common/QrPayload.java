package common;

/** What the new device shows in its QR code: its name and id, serialized as JSON. */
public class QrPayload {
    private final String deviceName;
    private final String deviceId;

    /**
     * Set once; the values are not checked.
     */
    public QrPayload(String deviceName, String deviceId) {
        this.deviceName = deviceName;
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
