package common;

import java.io.Serializable;

/** The new device's request, read from its QR code on the old device. */
public class DeviceTransaction implements Serializable {
    /**
     * No setters: the fields are only set when the object is read, and stay null until then.
     */
    private String deviceName;
    private String deviceId;
    private String deviceKey;
    private String reference;

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public String getReference() {
        return reference;
    }
}
