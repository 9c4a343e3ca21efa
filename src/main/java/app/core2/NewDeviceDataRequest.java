package app.core2;

/** Request body: get the data a new device must sign. */
public class NewDeviceDataRequest {
    private String deviceId;

    /**
     * deviceId stays null until setDeviceId is called.
     */
    public NewDeviceDataRequest() {
    }

    public NewDeviceDataRequest(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

}
