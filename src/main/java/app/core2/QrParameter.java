package app.core2;

/** The parameters of the app's share QR code, by the key that names them in the code. */
public enum QrParameter {
    ADD_DEVICE_PROCESS_ID("processId"),
    ADD_DEVICE_DEVICE_MODEL("deviceModel"),
    SHARED_CONTROL_CODE("code");

    private final String key;

    QrParameter(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * Returns the key, the same as getKey; SHARED_CONTROL_CODE gives "code".
     */
    public String getValue() {
        return key;
    }
}
