package core;

/** How the app was launched, stored as a session value. */
public enum LaunchSource {
    /**
     * The stored string equals the constant's name, so valueOf can read it back.
     */
    NORMAL("NORMAL"),
    OPENED_FROM_APPLICATION("OPENED_FROM_APPLICATION");

    private final String value;

    LaunchSource(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
