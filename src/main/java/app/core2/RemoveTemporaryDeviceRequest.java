package app.core2;

/** Request of REMOVE_TEMPORARY_DEVICE: the device to remove. */
public class RemoveTemporaryDeviceRequest {
    private final String deviceId;

    public RemoveTemporaryDeviceRequest(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return this.deviceId;
    }
}
