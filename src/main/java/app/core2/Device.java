package app.core2;

/**
 * One of the user's paired devices, as the server lists it with the pairing information: a
 * {@link common.TemporaryDevice} (id, expiry, name...) with its name and access rights.
 */
public class Device extends common.TemporaryDevice {
    /** Whether a device may do something, e.g. approve adding another device. */
    public static class Access implements java.io.Serializable {
        private boolean allowed;

        public boolean isAllowed() {
            return allowed;
        }

        public void setAllowed(boolean allowed) {
            this.allowed = allowed;
        }
    }

    private String deviceName;
    private Access access;

    public String getDeviceName() {
        return deviceName;
    }

    public Access getAccess() {
        // A new Access is not allowed, so a device listed without access rights is denied.
        return access != null ? access : new Access();
    }
}
