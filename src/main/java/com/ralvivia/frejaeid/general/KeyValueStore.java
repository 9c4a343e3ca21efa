package com.ralvivia.frejaeid.general;

import android.content.Context;
import android.content.SharedPreferences;

/** A named store of string values kept in the app's private shared preferences. */
public final class KeyValueStore {
    private final SharedPreferences preferences;

    /**
     * Instances opened with the same name share one preferences file, so they see each other's
     * values.
     */
    public KeyValueStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String get(String key) {
        // Null when the key has no value.
        return preferences.getString(key, null);
    }

    public void put(String key, String value) {
        // apply() writes to disk in the background; the new value can be read at once from memory.
        preferences.edit().putString(key, value).apply();
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    /** Removes every value of this store. */
    public void clear() {
        preferences.edit().clear().apply();
    }
}
