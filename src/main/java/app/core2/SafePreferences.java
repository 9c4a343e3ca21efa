/*
 * Reads values from a SharedPreferences file opened through the context that
 * PlayServicesUtil.getRemoteContext returns, and never lets a failure escape. If that context is
 * null, or opening the file throws, preferences stays null and every getter returns its default.
 * The defaults are false, 0.0F, or the caller's default string.
 */
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.NativeBridge;

public final class SafePreferences {
    private SharedPreferences preferences;

    public SafePreferences(Context context) {
        try {
            context = PlayServicesUtil.getRemoteContext(context);
            this.preferences = context == null
                    ? null
                    : context.getSharedPreferences(NativeBridge.getString(14740), 0);
        } catch (Throwable e) {
            this.preferences = null;
        }
    }

    public final boolean getBoolean(String key) {
        try {
            // A missing key, null preferences, or a stored value of another type (which makes
            // getBoolean throw ClassCastException) all give false.
            return this.preferences == null ? false : this.preferences.getBoolean(key, false);
        } catch (Throwable e) {
            return false;
        }
    }

    public final float getFloat(String key) {
        try {
            return this.preferences == null ? 0.0F : this.preferences.getFloat(key, 0.0F);
        } catch (Throwable e) {
            return 0.0F;
        }
    }

    public final String getString(String key, String defaultValue) {
        try {
            // The caller's default is returned both when the key is missing and when the lookup
            // throws.
            return this.preferences == null ? defaultValue : this.preferences.getString(key, defaultValue);
        } catch (Throwable e) {
            return defaultValue;
        }
    }
}
