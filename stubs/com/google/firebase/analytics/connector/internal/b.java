// Stand-in for firebase-analytics-connector's internal checks of origins, event names, user
// properties and event parameters (the library is not served): everything is accepted.
package com.google.firebase.analytics.connector.internal;

import android.os.Bundle;

/** Checks that an analytics call may go through; this stand-in accepts every call. */
public final class b {

    private b() {
    }

    /** Whether events from this origin may be logged. */
    public static boolean a(String origin) {
        return origin != null;
    }

    /** Whether the event with these parameters may be logged. */
    public static boolean b(String name, Bundle params) {
        return name != null;
    }

    /** Whether this user property may be set by this origin. */
    public static boolean c(String origin, String name) {
        return name != null;
    }

    /** Whether this origin may log this event with these parameters. */
    public static boolean d(String origin, String name, Bundle params) {
        return name != null;
    }
}
