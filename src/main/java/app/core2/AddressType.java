package app.core2;

/** Which server address the app talks to. */
public enum AddressType {
    SYSTEM_TEST,
    DEMO,
    CUSTOM_ADDRESS,
    DISABLED;

    /** The value stored in the configuration file. */
    public String getCode() {
        // The enum name is what gets stored, so renaming a constant changes the stored values.
        return name();
    }

    /** The stored value back as an address type; an unknown or missing value means DISABLED. */
    public static AddressType parse(String code) {
        for (AddressType type : values()) {
            if (type.name().equals(code)) {
                return type;
            }
        }
        // Unknown or null codes give DISABLED instead of throwing, unlike valueOf.
        return DISABLED;
    }
}
