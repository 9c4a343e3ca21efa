package app.core2;

/** Releases a wake lock when its timeout runs out. */
public final class ReleaseTask implements Runnable {

    private final CountedWakeLock wakeLock;

    public ReleaseTask(CountedWakeLock wakeLock) {
        this.wakeLock = wakeLock;
    }

    @Override
    public void run() {
        CountedWakeLock.forceRelease(wakeLock);
    }
}
