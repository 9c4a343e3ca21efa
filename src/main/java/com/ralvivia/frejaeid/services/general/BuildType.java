package com.ralvivia.frejaeid.services.general;

import android.content.pm.ApplicationInfo;

import com.ralvivia.frejaeid.general.FeidApplication;

/** The flavour this app was built as. */
public enum BuildType {
    PRODUCTION,
    TEST,
    MOCK;

    /** The build type of this app: a debuggable build is a test build. */
    public static BuildType current() {
        FeidApplication app = FeidApplication.getInstance();
        // Before the application instance exists, PRODUCTION is assumed, so test behaviour stays
        // off.
        if (app == null) {
            return PRODUCTION;
        }
        boolean debuggable = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // MOCK is never returned here.
        return debuggable ? TEST : PRODUCTION;
    }
}
