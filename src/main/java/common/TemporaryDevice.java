package common;

import java.io.Serializable;

/** A temporary device an organisation has set up for this account, with its state. */
public class TemporaryDevice extends TemporaryDeviceInfo implements Serializable {
    /**
     * The name, texts and limits come from the superclass.
     */
    private String deviceId;
    private String relyingPartyName;
    private String imageUrl;
    /**
     * 0 when not set.
     */
    private long expiryTime;
    /**
     * Starts as an inactive status, so a new object never returns null here.
     */
    private Status status = new Status();

    public String getDeviceId() {
        return deviceId;
    }

    public String getRelyingPartyName() {
        return relyingPartyName;
    }

    /** The organisation's logo. */
    public String getImageUrl() {
        return imageUrl;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public Status getStatus() {
        return status;
    }

    /** Whether the device can be used now. */
    public static class Status implements Serializable {
        private boolean active;

        public boolean isActive() {
            return active;
        }
    }
}
