package app.core2;

/** Hook the focus logic calls for each capture result it looks at; nothing listens to it in this build. */
public final class CaptureHooks {
    private CaptureHooks() {
    }

    /**
     * The body is empty, so a call has no effect and never throws.
     */
    public static void onCaptureResult() {
    }
}
