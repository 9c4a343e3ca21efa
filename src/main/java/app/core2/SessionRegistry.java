package app.core2;

import java.util.LinkedHashSet;
import java.util.Set;

/** The capture sessions of one camera by stage: being opened, configured, and closing. Guard them with {@link #lock}. */
public final class SessionRegistry {
    /**
     * Every read or write of the three sets must hold this lock, because LinkedHashSet is not
     * synchronized.
     */
    public final Object lock = new Object();
    public final Set<CaptureSessionImpl> openingSessions = new LinkedHashSet<>();
    public final Set<CaptureSessionImpl> configuredSessions = new LinkedHashSet<>();
    public final Set<CaptureSessionImpl> closingSessions = new LinkedHashSet<>();

    /** The session has closed for good. */
    public void onClosed(CaptureSessionImpl session) {
        synchronized (lock) {
            // A session still in openingSessions stays there. Only the configured and closing
            // stages are cleared.
            configuredSessions.remove(session);
            closingSessions.remove(session);
        }
    }
}
