package common;

import java.io.Serializable;

/** A temporary device already activated for this account. */
public class TemporaryDevice extends TemporaryDeviceInfo implements Serializable {
    private String deviceId;
    private long expiryTime;

    public String getDeviceId() {
        return deviceId;
    }

    public long getExpiryTime() {
        return expiryTime;
    }
}
