/*
 * Limits each key to one recorded event per day through a single shared instance backed by a
 * private SharedPreferences file. recordIfDue answers whether the event may happen at now, and
 * stores now when it says yes.
 */
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.NativeBridge;

public class DailyThrottle {


    private static DailyThrottle instance;
    private final SharedPreferences preferences;

    private DailyThrottle(Context context) {
        this.preferences = context
                .getSharedPreferences(NativeBridge.___78(14702),0);
    }

    /**
     * Only the first caller's context is used to open the preferences; contexts passed in later
     * calls are ignored.
     */
    public static synchronized DailyThrottle getInstance(Context context) {
        if (instance == null) {
            instance = new DailyThrottle(context);
        }
        return instance;
    }

    public synchronized boolean recordIfDue(String key, long now) {
        if (preferences.contains(key)) {
            long lastTime = preferences.getLong(key, -1L);
            // due once a full day has passed since the last record
            if (now - lastTime >= 86_400_000L) {
                preferences.edit().putLong(key, now).apply();
                return true;
            }
            return false;
        }
        // A key with no stored time is always due. Its first call records now and returns true.
        preferences.edit().putLong(key, now).apply();
        return true;
    }
}
