package com.ralvivia.frejaeid.general;

/** Logging helpers for the app's log handler. */
public final class Logging {

    private Logging() {
    }

    /**
     * Logs an error through the given logger; mask and the throwable follow the Kotlin default
     * arguments style (a set bit 2 means no throwable was passed).
     */
    public static void logError(RequestSender logger, String message, Throwable throwable, int mask) {
        // Bit 2 of mask drops the throwable, so mask 2 logs the message without a stack trace.
        android.util.Log.e("Feid", message, (mask & 2) != 0 ? null : throwable);
    }
}
