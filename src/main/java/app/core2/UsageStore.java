package app.core2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** Persists the recognition count, the client id and the time of the last usage report. */
public final class UsageStore {
    private static final String PREFS = "usage_report";
    private static final String KEY_CLIENT_ID = "client_id";
    private static final String KEY_COUNT = "count";
    private static final String KEY_PENDING = "pending";
    private static final String KEY_LAST_REPORT = "last_report";

    private final SharedPreferences prefs;

    public UsageStore(Context context) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Sets the last report time on first use, so the first interval is counted from then
        // rather than from time 0.
        if (!prefs.contains(KEY_LAST_REPORT)) {
            prefs.edit().putLong(KEY_LAST_REPORT, System.currentTimeMillis()).apply();
        }
    }

    /**
     * Synchronized so two first calls cannot each generate and store a different id.
     */
    public synchronized String getClientId() {
        String id = prefs.getString(KEY_CLIENT_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_CLIENT_ID, id).apply();
        }
        return id;
    }

    public long getLastReportTime() {
        return prefs.getLong(KEY_LAST_REPORT, 0L);
    }

    public long getRecognitionCount() {
        return prefs.getLong(KEY_COUNT, 0L);
    }

    /** Counts a recognition; while a report is being sent it is held back for the next report. */
    public synchronized void recordRecognition(boolean reportInProgress) {
        // Recognitions made while a report is in flight go to the pending key, so onReportSent
        // does not wipe them.
        String key = reportInProgress ? KEY_PENDING : KEY_COUNT;
        prefs.edit().putLong(key, prefs.getLong(key, 0L) + 1).apply();
    }

    /** The reported recognitions are done with; the held-back ones start the next count. */
    public synchronized void onReportSent() {
        // A single edit, so all three values change together. For example, if count 10 was
        // reported and 3 arrived meanwhile, count becomes 3 and pending becomes 0.
        prefs.edit()
                .putLong(KEY_COUNT, prefs.getLong(KEY_PENDING, 0L))
                .putLong(KEY_PENDING, 0L)
                .putLong(KEY_LAST_REPORT, System.currentTimeMillis())
                .apply();
    }
}
