package app.core2;

/** Tells whether stored preferences can be read in this process. */
public final class Environment {
    private Environment() {
    }

    /** Preferences are readable in the app process. */
    public static boolean isUnavailable() {
        // This always returns false, so every caller sees preferences as readable.
        return false;
    }
}
