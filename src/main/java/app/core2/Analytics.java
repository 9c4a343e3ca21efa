/*
 * Wraps the FirebaseAnalytics instance for the application context so callers can log events with
 * string parameters, set user properties and read the Firebase instance ID. The instance is
 * fetched once in the constructor and reused by every later call.
 */
package app.core2;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ralvivia.frejaeid.general.FeidApplication;

import app.core.NativeBridge;

public final class Analytics {
    private FirebaseAnalytics analytics;

    public Analytics() {
        Checks.checkValueNotNull(Analytics.class.getSimpleName(), NativeBridge.___78(3286));
        FeidApplication application = FeidApplication.getInstance();
        Checks.checkValueNotNull(application, NativeBridge.___78(3287));
        // FirebaseAnalytics.getInstance returns the app-wide singleton, so several Analytics
        // objects still share one tracker.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(application.getAppContext());
        Checks.checkValueNotNull(firebaseAnalytics, NativeBridge.___78(3288));
        analytics = firebaseAnalytics;
    }

    public final String getInstanceId() {
        FirebaseInstanceId instance = FirebaseInstanceId.getInstance();
        Checks.checkValueNotNull(instance, NativeBridge.___78(3289));
        String id = instance.getId();
        return id;
    }

    public final void logEvent(String eventName, EventParam<ScreenName, String>[] eventParams) {
        Checks.checkParameterNotNull(eventName, NativeBridge.___78(3290));
        Checks.checkParameterNotNull(eventParams, NativeBridge.___78(3291));
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        Bundle bundle = null;
        // An empty array sends a null bundle, so the event is logged with no parameters rather
        // than with an empty Bundle.
        if (!(eventParams.length == 0)) {
            Bundle eventValue = new Bundle();
            for (EventParam<ScreenName, String> eventParam : eventParams) {
                ScreenName param = eventParam.getFirst();
                String value = eventParam.getSecond();
                // Keys come from each ScreenName's getParamKey(); if two params share a key,
                // Bundle.putString keeps the later value, e.g. (k,"a") then (k,"b") logs k="b".
                eventValue.putString(param.getParamKey(), value);
            }
            bundle = eventValue;
        }
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    public final void setUserProperty(UserProperty userProperty, String value) {
        Checks.checkParameterNotNull(userProperty, NativeBridge.___78(3292));
        Checks.checkParameterNotNull(value, NativeBridge.___78(3293));
        this.analytics.setUserProperty(userProperty.getPropertyKey(), value);
    }
}
