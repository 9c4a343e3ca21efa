package app.core2;

/** Why the recognizer could not start scanning. */
public enum ScanErrorType {
    /**
     * Each constant names one reason scanning could not start.
     */
    INVALID_LICENSE,
    ANDROID_VERSION_TOO_OLD,
    CUSTOM_UI_FORBIDDEN,
    CAMERA_INCOMPATIBLE,
    INVALID_SETUP_OPTIONS,
    UNSUPPORTED_HARDWARE
}
