package app.core2;

/** How the basic registration flow was entered; carried as an intent extra. */
public enum FlowMode {
    /**
     * Serialized enums are restored by name; renaming a constant breaks existing extras.
     */
    REGISTRATION_MODE,
    RESTORE_MODE,
    ADD_NEW_DEVICE_MODE
}
