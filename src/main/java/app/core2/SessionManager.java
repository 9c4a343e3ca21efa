/*
 * Tracks named sessions under one lock; restoreSessions fills them from a storage and closeAll
 * empties them. closeAll moves the current sessions into a pending set and asks each one to
 * release. It returns one shared future that completes when the last release finishes, after which
 * the future and its completer are reset.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class SessionManager {
    private final Object lock = new Object();
    /**
     * Insertion-ordered, so snapshots list sessions in the order they were restored.
     */
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Set<Session> activeSessions = new HashSet<>();
    private CompleterFutures.Completer<Void> closeCompleter;
    private ExecutableFuture<Void> closeFuture;

    /**
     * Releases all sessions; the returned future completes once every released session has finished.
     */
    public ExecutableFuture<Void> closeAll() {
        synchronized (lock) {
            if (sessions.isEmpty()) {
                // With nothing left to close, a close still under way is returned instead of a
                // completed future, so callers wait for releases already in progress.
                return closeFuture == null ? Futures.<Void>immediateFuture(null) : closeFuture;
            }
            ExecutableFuture<Void> future = closeFuture;
            if (future == null) {
                // The callback stores the completer under the same lock. Java monitors are
                // re-entrant, so this works even if the callback runs on this thread while
                // closeAll holds the lock.
                future = CompleterFutures.create(completer -> {
                    synchronized (lock) {
                        closeCompleter = completer;
                    }
                    return NativeBridge.___78(9329);
                });
                closeFuture = future;
            }
            // All sessions enter activeSessions before any listener is added. Without that, a
            // release that had already finished could empty the set and complete the future early.
            activeSessions.addAll(sessions.values());
            for (Session session : sessions.values()) {
                session.release().addListener(() -> {
                    synchronized (lock) {
                        activeSessions.remove(session);
                        if (activeSessions.isEmpty()) {
                            MediaSessionCompat.checkNotNull(closeCompleter);
                            closeCompleter.set(null);
                            closeCompleter = null;
                            closeFuture = null;
                        }
                    }
                }, DirectExecutor.getInstance());
            }
            // Clearing here makes a repeated call see an empty map and get the pending future.
            sessions.clear();
            return future;
        }
    }

    public LinkedHashSet<Session> getActiveSessionsSnapshot() {
        synchronized (lock) {
            return new LinkedHashSet<>(this.sessions.values());
        }
    }

    public void restoreSessions(SessionStorage sessionStorage) throws CameraException {
        synchronized (lock) {
            // Both casts require a StringSetProvider, whose listKeys returns a LinkedHashSet (a HashSet);
            // anything else throws ClassCastException.
            StringSetProvider storage = (StringSetProvider) sessionStorage;
            try {
                Set<String> keys = storage.listKeys();
                for (String key : (HashSet<String>) keys) {
                    LogHelper.logVerbose(NativeBridge.___78(9327), NativeBridge.___78(9328) + key);
                    // A key that is already present is replaced by the newly opened store.
                    this.sessions.put(key, storage.openStore(key));
                }
            }
            catch (CameraSetupException e) {
                throw new CameraException(e);
            }
        }
    }

}
