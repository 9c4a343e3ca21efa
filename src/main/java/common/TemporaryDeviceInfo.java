package common;

import java.io.Serializable;

/** A kind of temporary device an organisation offers, with its texts and limits. */
public class TemporaryDeviceInfo implements Serializable {
    private String name;
    private String description;
    private String relyingPartyId;
    /**
     * Starts with maxDevices 0, so a new object never returns null here.
     */
    private Limits limits = new Limits();

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getRelyingPartyId() {
        return relyingPartyId;
    }

    public Limits getLimits() {
        return limits;
    }

    /** How many devices may be active at once. */
    public static class Limits implements Serializable {
        /**
         * 0 unless set.
         */
        private int maxDevices;

        public int getMaxDevices() {
            return maxDevices;
        }
    }
}
