// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink.settings;

/** Facts about the native recognition library. */
public final class NativeLibraryInfo {
    private NativeLibraryInfo() {
    }

    /** Library version. */
    public static String b() {
        return "0";
    }

    /** Whether licence protection is on. */
    public static boolean isProtectionEnabled() {
        return true;
    }
}
