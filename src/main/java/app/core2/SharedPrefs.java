/*
 * Reads preference values through a per-object snapshot of a SharedPreferences store and keeps a
 * class-wide map of instances. The first getValue call loads every value at once under a private
 * lock, and later calls read that snapshot. unregisterAll detaches each instance's change listener
 * and empties the map, all under the class lock.
 */
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import java.util.Map;

public final class SharedPrefs implements PrefsReader {

    /**
     * Both static methods guard this map with the SharedPrefs.class lock.
     */
    private static final Map<String, SharedPrefs> instances = new ArrayMapAdapter<>();

    private SharedPreferences prefs;

    private SharedPreferences.OnSharedPreferenceChangeListener listener;

    /**
     * The field is volatile so a snapshot set by one thread is seen by other threads without
     * taking the lock.
     */
    private volatile Map<String, ?> cachedValues;

    private final Object lock = new Object();

    public static SharedPrefs getInstance(Context context) {
        SharedPrefs sharedPrefs;

        if (Environment.isUnavailable()) {
            throw null;
        }

        synchronized (SharedPrefs.class) {
            Map<String, SharedPrefs> instances = SharedPrefs.instances;
            sharedPrefs = (SharedPrefs) ((ArrayMapBase) instances).get(null);
            if (sharedPrefs == null) {
                StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskReads();
                try {
                    throw null;
                } finally {
                    StrictMode.setThreadPolicy(old);
                }
            }
        }

        return sharedPrefs;
    }

    public static void unregisterAll() {
        synchronized (SharedPrefs.class) {
            for (SharedPrefs prefs : ((ArrayMapAdapter<String, SharedPrefs>) SharedPrefs.instances).values()) {
                // Listeners are removed before the map is cleared, while each instance can still
                // be reached through it.
                prefs.prefs.unregisterOnSharedPreferenceChangeListener(prefs.listener);
            }

            ((ArrayMapBase) SharedPrefs.instances).clear();
        }
    }

    @Override
    public final Object getValue(String key) {
        Map<String, ?> values = null;

        values = cachedValues;
        if (values == null) {
            // load all values once, reading from disk under the lock
            synchronized (lock) {
                values = cachedValues;
                if (values == null) {
                    // Disk reads are allowed only around getAll, and the finally block restores
                    // the previous policy even if the read throws.
                    StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
                    try {
                        values = cachedValues = prefs.getAll();
                    } finally {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                }
            }
        }
        // A key that is missing from the snapshot gives null.
        return values == null ? null : values.get(key);
    }
}
