/*
 * Runs cleanup actions when referents become phantom-reachable. Each CleanerRef sits in a
 * synchronized set that keeps it reachable until it runs. A thread from CleanerThreadFactory is
 * given the shared queue and set.
 */
package app.core2;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ThreadFactory;

public class CleanerService {
    private final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    private final Set<CleanerRef> cleanables = Collections.synchronizedSet(new HashSet<>());

    private CleanerService() {
    }

    /**
     * Registers the service itself as the first referent with a no-op action before starting the
     * thread. Once the service is unreachable, that entry is what gets queued.
     */
    public static CleanerService create() {
        ThreadFactory threadFactory = CleanerThreadFactory.INSTANCE;
        CleanerService registrar = new CleanerService();
        registrar.cleanables.add(
                new CleanerRef(registrar, registrar.queue, registrar.cleanables, NoOpRunnable.NOOP, null));
        CleanerThread cleanerThread =
                new CleanerThread(registrar.queue, registrar.cleanables);
        threadFactory.newThread(cleanerThread).start();
        return registrar;
    }

    static final class CleanerRef extends PhantomReference<Object> {
        /**
         * This set holds the strong link to each CleanerRef, so the reference is not collected
         * before it is queued.
         */
        private final Set<CleanerRef> registry;
        private final Runnable action;

        public CleanerRef(Object obj, ReferenceQueue queue,
                          Set<CleanerRef> registry, Runnable action, CleanerMarker marker) {
            super(obj, queue);
            this.registry = registry;
            this.action = action;
        }

        /**
         * Removing from the set first lets the action run at most once, even if this is called
         * twice. clear drops the referent link before the action runs.
         */
        public final void runCleanup() {
            if (registry.remove(this)) {
                clear();
                action.run();
            }
        }
    }
}
