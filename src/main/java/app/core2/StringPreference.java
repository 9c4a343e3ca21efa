/*
 * Preference whose value is stored and parsed as a plain string, with parsing returning the text
 * unchanged.
 */
package app.core2;

import android.content.SharedPreferences;

import app.core.NativeBridge;

public final class StringPreference extends Preference {
    public StringPreference(PreferenceStore preferenceStore, String str, String str2) {
        super(preferenceStore, str, str2, null);
    }

    @Override
    public final Object parseValue(String str) {
        return str;
    }

    @Override
    public final Object readValue(SharedPreferences sharedPreferences) {
        // Returns null both when the key is absent and when it holds a non-string value, which
        // makes getString throw ClassCastException.
        try {
            return sharedPreferences.getString(this.key, null);
        } catch (ClassCastException unused) {
            String string = NativeBridge.getString(17311);
            String valueOf = String.valueOf(this.key);
            if (valueOf.length() != 0) {
                string.concat(valueOf);
            } else {
                new String(string);
            }
            return null;
        }
    }
}
