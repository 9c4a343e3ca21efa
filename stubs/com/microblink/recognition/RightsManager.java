// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink.recognition;

/** Licence rights. The stand-in holds no licence: no rights, no licensee. */
public final class RightsManager {
    private RightsManager() {
    }

    /** Licence id. */
    public static String a() {
        return "";
    }

    /** Whether the licence grants the right. */
    public static boolean c(Right right) {
        return false;
    }

    /** Licensee. */
    public static String d() {
        return "";
    }

    /** Days between usage reports. */
    public static long e() {
        return 1;
    }
}
