package core2;

/** Told when the app's screens pause; nothing in this build reads the pause. */
public final class AppLifecycle {

    private AppLifecycle() {
    }

    /**
     * Does nothing, so any number of calls has no effect.
     */
    public static void onPause() {
    }
}
