/*
 * Wraps SharedPreferences so that writes commit synchronously and any exception is swallowed,
 * while reads return the given default on failure.
 */
package app.core2;

import android.content.SharedPreferences;

public class PrefsStore {
    private SharedPreferences prefs;

    public PrefsStore(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    public void remove(String str) {
        try {
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.remove(str);
            // commit writes synchronously and its boolean result is ignored, so a write that fails
            // goes unreported; the other writers behave the same way.
            edit.commit();
        } catch (Exception unused) {
        }
    }

    public void putLong(String str, long j) {
        try {
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.putLong(str, j);
            edit.commit();
        } catch (Exception unused) {
        }
    }

    public void putString(String str, String str2) {
        try {
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.putString(str, str2);
            edit.commit();
        } catch (Exception unused) {
        }
    }

    public String getString(String str, String str2) {
        try {
            // The default comes back both when the key is absent and when the read throws, for
            // example a ClassCastException for a value that is not a string.
            return this.prefs.getString(str, str2);
        } catch (Exception unused) {
            return str2;
        }
    }
}
