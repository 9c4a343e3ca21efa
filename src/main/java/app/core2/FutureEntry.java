package app.core2;

import android.os.SystemClock;

import java.util.concurrent.Future;

/** A pending route query kept in the cache; it counts as valid for five minutes. */
public class FutureEntry {
    /**
     * 5 × 60 × 1000 = 300000 ms.
     */
    private static final long VALIDITY_MS = 5 * 60 * 1000L;

    private final Future<NetworkResponse> future;
    /**
     * elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so the age
     * stays right.
     */
    private final long createdAt = SystemClock.elapsedRealtime();

    public FutureEntry(Future<NetworkResponse> future) {
        this.future = future;
    }

    public Future<NetworkResponse> getFuture() {
        return future;
    }

    public boolean isValid() {
        // Age counts from construction, not from when the future completes.
        return SystemClock.elapsedRealtime() - createdAt < VALIDITY_MS;
    }
}
