package app.core2;

/** Tells whether the code runs on an Android device, where unsafe memory access is not used for UTF-8. */
public final class PlatformCheck {
    private PlatformCheck() {
    }

    public static boolean isRestrictedPlatform() {
        // True only when the Android memory class was found.
        return PlatformDetector.isAvailable();
    }

    public static boolean isRestricted() {
        return isRestrictedPlatform();
    }
}
