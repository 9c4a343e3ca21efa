package app.core2;

/** One of the user's paired devices, as the server lists it with the pairing information. */
public class Device {
    /** Whether a device may do something, e.g. approve adding another device. */
    public static class Access {
        private boolean allowed;

        public boolean isAllowed() {
            return allowed;
        }

        public void setAllowed(boolean allowed) {
            this.allowed = allowed;
        }
    }

    private String deviceId;
    private String deviceName;
    private Access access;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Access getAccess() {
        return access != null ? access : new Access();
    }
}
