package app.core2;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * Waits for registered objects to become phantom reachable and runs their clean-up actions; ends
 * when nothing is registered any more.
 */
public final class CleanerThread implements Runnable {
    private final ReferenceQueue<Object> queue;
    private final Set<CleanerService.CleanerRef> cleanables;

    public CleanerThread(ReferenceQueue<Object> queue, Set<CleanerService.CleanerRef> cleanables) {
        this.queue = queue;
        this.cleanables = cleanables;
    }

    @Override
    public void run() {
        while (!this.cleanables.isEmpty()) {
            try {
                // Waits at most 60 seconds, so the emptiness check runs again even when nothing is
                // enqueued. Null means the wait timed out.
                CleanerService.CleanerRef ref = (CleanerService.CleanerRef) this.queue.remove(60_000L);
                if (ref != null) {
                    ref.runCleanup();
                }
            } catch (InterruptedException e) {
                // Interruption ends the thread at once, even while objects are still registered.
                return;
            } catch (Throwable ignored) {
                // a failing clean-up action must not stop the others
            }
        }
    }
}
