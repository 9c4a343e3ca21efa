/*
 * Receives AppsFlyer attribution and conversion callbacks and passes them to the AppsFlyerTracker
 * given at construction. Failures go to the tracker's error reporter with the INTERNAL_ERROR code.
 * App-open and conversion data are first echoed entry by entry into the tracker's log buffer, if
 * one exists. They are then handed to the tracker's session tracker with the value stored under
 * the getAppName key, and finally passed to dispatchCallback. All state lives in the tracker, and
 * this listener keeps only the reference.
 */
package app.core2;

import com.appsflyer.AppsFlyerConversionListener;

import app.core.NativeBridge;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AttributionListener implements AppsFlyerConversionListener {
    public final AppsFlyerTracker tracker;

    @Override
    public void onAttributionFailure(String error) {
        // The report text is the NativeBridge prefix followed directly by the SDK's error string,
        // and the third report argument is left null.
        String message = StringUtils.concat(NativeBridge.getString(4229), error);
        AppsFlyerTracker.getTag(this.tracker);
        AppsFlyerTracker.getErrorReporter(this.tracker).report(message, ErrorCode.INTERNAL_ERROR.getCode(), null);
    }

    @Override
    public void onConversionDataFail(String error) {
        String message = StringUtils.concat(NativeBridge.getString(4230), error);
        AppsFlyerTracker.getTag(this.tracker);
        AppsFlyerTracker.getErrorReporter(this.tracker).report(message, ErrorCode.INTERNAL_ERROR.getCode(), null);
    }

    public AttributionListener(AppsFlyerTracker tracker) {
        this.tracker = tracker;
    }

    private final String getAttributedValue(final Map<String, String> map) {
        // String.valueOf turns a missing key into the text "null" rather than a null reference, so
        // session tracking always receives a non-null string.
        return String.valueOf(map.get(AppsFlyerTracker.getAppName(this.tracker)));
    }

    @Override
    public void onAppOpenAttribution(final Map<String, String> map) {
        // Each entry is logged only when the tracker has a log buffer, on its own line as prefix,
        // key, separator and value.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            final String key = entry.getKey();
            final String value = entry.getValue();
            final String s = NativeBridge.getString(4227) + key + NativeBridge.getString(4228) + value;
            AppsFlyerTracker.getTag(this.tracker);
            final StringBuilder logBuffer = AppsFlyerTracker.getLogBuffer(this.tracker);
            if (logBuffer != null) {
                logBuffer.append("\n" + s);
            }
        }
        AppsFlyerTracker.getSessionTracker(this.tracker).trackAppOpen(map, this.getAttributedValue(map));
        AppsFlyerTracker.dispatchCallback(this.tracker, map);
    }

    @Override
    public void onConversionDataSuccess(final Map<String, Object> map) {
        // LinkedHashMap keeps the SDK's iteration order, and every value is flattened with
        // String.valueOf, so a null value becomes "null".
        final Map<String, String> values = new LinkedHashMap<>();
        if (map != null) {
            for (final Map.Entry<String, Object> entry : map.entrySet()) {
                final String key = entry.getKey();
                final Object value = entry.getValue();
                final String s = NativeBridge.getString(4231) + key + NativeBridge.getString(4232) + value;
                AppsFlyerTracker.getTag(this.tracker);
                final StringBuilder logBuffer = AppsFlyerTracker.getLogBuffer(this.tracker);
                if (logBuffer != null) {
                    logBuffer.append("\n" + s);
                }
                values.put(key, String.valueOf(value));
            }
        }
        Object rawFlag;
        if (map != null) {
            rawFlag = map.get(NativeBridge.getString(4233));
        } else {
            rawFlag = null;
        }
        // Only a real Boolean counts here: a null map, a missing key or a value such as the string
        // "true" all yield null, and then nothing is tracked or dispatched, although the entries
        // were already logged.
        final Boolean flag = rawFlag instanceof Boolean ? (Boolean) rawFlag : null;
        if (flag != null && flag) {
            AppsFlyerTracker.getTag(this.tracker);
            final StringBuilder logBuffer = AppsFlyerTracker.getLogBuffer(this.tracker);
            if (logBuffer != null) {
                logBuffer.append(NativeBridge.getString(4234));
            }
            AppsFlyerTracker.getSessionTracker(this.tracker).trackConversion(values, this.getAttributedValue(values));
            AppsFlyerTracker.dispatchCallback(this.tracker, values);
        }
    }
}
