package app.core2;

/** Analytics user properties, each with the key it is stored under. */
public enum UserProperty {
    ;

    private final String propertyKey;

    UserProperty(String propertyKey) {
        this.propertyKey = propertyKey;
    }

    public String getPropertyKey() {
        return this.propertyKey;
    }
}
