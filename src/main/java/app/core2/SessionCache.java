package app.core2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/** Keeps the state of every camera and lets one open only while fewer than the limit hold a camera slot. */
public final class SessionCache {
    /**
     * Guards cameras and every Entry.state. Callbacks are never run while it is held.
     */
    private final Object lock = new Object();
    private final int maxOpenCameras;
    /**
     * Keeps insertion order, so waiting cameras are woken in the order they registered.
     */
    private final Map<Session, Entry> cameras = new LinkedHashMap<>();

    /** A registered camera: its last state and what to run when a slot frees up. */
    private static final class Entry {
        Session.State state;
        final Executor executor;
        final Runnable onSlotAvailable;

        Entry(Session.State state, Executor executor, Runnable onSlotAvailable) {
            this.state = state;
            this.executor = executor;
            this.onSlotAvailable = onSlotAvailable;
        }
    }

    public SessionCache(int maxOpenCameras) {
        this.maxOpenCameras = maxOpenCameras;
    }

    /** Registers a closed camera; onSlotAvailable runs on executor while it waits in PENDING_OPEN and a slot frees. */
    public void register(Session camera, Executor executor, Runnable onSlotAvailable) {
        synchronized (lock) {
            // Registering the same camera again keeps its first state, executor and callback.
            if (!cameras.containsKey(camera)) {
                cameras.put(camera, new Entry(Session.State.CLOSED, executor, onSlotAvailable));
            }
        }
    }

    /** Takes a slot for the camera and marks it OPENING; false when every slot is held by other cameras. */
    public boolean tryOpen(Session camera) {
        synchronized (lock) {
            Entry entry = cameras.get(camera);
            if (entry == null) {
                throw new IllegalStateException("Camera is not registered: " + camera);
            }
            // An already active camera does not count against itself. With a limit of 2 and two
            // other active cameras this returns false, but a camera that is one of those two gets
            // true.
            if (!entry.state.isActive() && countActive() >= maxOpenCameras) {
                return false;
            }
            entry.state = Session.State.OPENING;
            return true;
        }
    }

    /** Records the camera's new state; RELEASED unregisters it. A freed slot wakes the cameras waiting to open. */
    public void markState(Session camera, Session.State state) {
        List<Entry> waiting = new ArrayList<>();
        synchronized (lock) {
            Entry entry = cameras.get(camera);
            if (entry == null) {
                return;
            }
            // Only a move from an active to an inactive state frees a slot. RELEASED of an active
            // camera counts.
            boolean freed = entry.state.isActive() && !state.isActive();
            if (state == Session.State.RELEASED) {
                cameras.remove(camera);
            } else {
                entry.state = state;
            }
            // Checked after the change, so the freed slot is already reflected in the count.
            if (!freed || countActive() >= maxOpenCameras) {
                return;
            }
            for (Map.Entry<Session, Entry> other : cameras.entrySet()) {
                // Every PENDING_OPEN camera is woken, not just one, and each must still win
                // tryOpen. The camera that just changed is skipped even if it is now PENDING_OPEN.
                if (other.getKey() != camera && other.getValue().state == Session.State.PENDING_OPEN) {
                    waiting.add(other.getValue());
                }
            }
        }
        // Run after the lock is released, so an executor that runs tasks inline never runs a
        // callback under the lock.
        for (Entry entry : waiting) {
            entry.executor.execute(entry.onSlotAvailable);
        }
    }

    private int countActive() {
        int count = 0;
        for (Entry entry : cameras.values()) {
            if (entry.state.isActive()) {
                count++;
            }
        }
        return count;
    }
}
