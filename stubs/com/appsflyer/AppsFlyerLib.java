// Stand-in for the AppsFlyer SDK (com.appsflyer, not served): records calls and sends nothing.
package com.appsflyer;

import android.content.Context;

import java.util.Map;

/** Attribution tracking entry point; this stand-in only remembers its key and listener. */
public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private String devKey;
    private AppsFlyerConversionListener listener;
    private boolean tracking;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.listener = listener;
        return this;
    }

    public void startTracking(Context context) {
        this.tracking = true;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }

    public boolean isTracking() {
        return this.tracking;
    }
}
