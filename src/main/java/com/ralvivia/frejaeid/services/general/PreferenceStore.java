/*
 * Reads, writes and removes string entries in the app's default SharedPreferences, getting each
 * key from NativeBridge when the method runs. The methods at the end delegate to storeValue,
 * getStoredValue and clear. Every write uses commit, so it reaches storage before the call
 * returns.
 */
package com.ralvivia.frejaeid.services.general;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.core.NativeBridge;

public class PreferenceStore {

    private SharedPreferences preferences;

    public PreferenceStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void storeValue(String value) {
        if (value != null) {
            final String KEY = NativeBridge.resolveString(25774);
            String previousValue = preferences.getString(KEY, null);
            // A stored "abc123" is kept when "abc" is stored, while "abd", or a value longer than
            // the stored one, replaces it. A null value is never written.
            if (previousValue != null && previousValue.startsWith(value)) {
                // Stored value already starts with the new one: keep it
            } else {
                preferences.edit().putString(KEY, value).commit();
            }
        }
    }

    public String getStoredValue() {
        String value = preferences.getString(NativeBridge.resolveString(25771), null);
        // A stored value that contains the marker string is returned as null, the same as a
        // missing key.
        boolean containsMarker = value != null && value.contains(NativeBridge.resolveString(25772));
        return containsMarker ? null : value;
    }

    public void clear() {
        preferences.edit().remove(NativeBridge.resolveString(25773)).commit();
    }

    /** Same as storeValue: keeps the reference of the transaction to open. */
    public void saveTransactionReference(String reference) {
        storeValue(reference);
    }

    /** Same as getStoredValue. */
    public String getStoredId() {
        return getStoredValue();
    }

    /** Same as getStoredValue. */
    public String getSessionToken() {
        return getStoredValue();
    }

    /** Same as clear. */
    public void clearStoredId() {
        clear();
    }
}
