package app.core2;

/** The actions the app's share QR code can carry, by the key that names them in the code. */
public enum QrAction {
    ADD_DEVICE("addDevice"),
    SHARED_CONTROL("sharedControl");

    private final String key;

    QrAction(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * Returns the key, the same as getKey; ADD_DEVICE gives "addDevice".
     */
    public String getValue() {
        return key;
    }
}
