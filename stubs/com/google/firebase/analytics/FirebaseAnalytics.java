// Stand-in for Firebase Analytics (com.google.firebase.analytics, not served): logs nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/** Analytics entry point; this stand-in only keeps the collection switch. */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
    }

    public void setUserProperty(String name, String value) {
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        this.collectionEnabled = enabled;
    }

    public boolean isCollectionEnabled() {
        return this.collectionEnabled;
    }
}
