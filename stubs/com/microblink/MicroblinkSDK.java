// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink;

import android.content.Context;

import app.core2.EncodingMode;

/** SDK entry point: keeps the licence and application context; intent data goes the standard way. */
public final class MicroblinkSDK {
    private static Context applicationContext;
    private static String licenseKey;
    private static EncodingMode intentDataTransferMode = EncodingMode.STANDARD;

    private MicroblinkSDK() {
    }

    /** The application context given with the licence. */
    public static Context a() {
        return applicationContext;
    }

    /** How recognizer data is passed between activities. */
    public static EncodingMode b() {
        return intentDataTransferMode;
    }

    /** Sets the licence key for the application. */
    public static void c(String license, Context context) {
        // Accepts any key, unlike Microblink, which rejects invalid licences.
        licenseKey = license;
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
