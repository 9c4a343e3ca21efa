package app.core2;

/** Request body: get the data a temporary device must sign. */
public class TemporaryDeviceDataRequest {
    private String tokenId;
    private String deviceId;

    /**
     * Leaves both ids null until the setters fill them.
     */
    public TemporaryDeviceDataRequest() {
    }

    /**
     * Both ids are stored as given, with no null check.
     */
    public TemporaryDeviceDataRequest(String tokenId, String deviceId) {
        this.tokenId = tokenId;
        this.deviceId = deviceId;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

}
