package app.core2;

import java.util.ArrayDeque;
import java.util.Queue;

import common.ThreatReporter;

/**
 * Sends each reported threat to the server as HANDLE_SECURITY_EVENT. Replies arrive in order, so
 * each one goes to the oldest waiting callback.
 */
public class SecurityEventReporter implements ThreatReporter, ResultListener2 {
    private final Dispatcher dispatcher;
    private final Queue<ResponseCallback> pending = new ArrayDeque<>();

    public SecurityEventReporter(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
        dispatcher.registerHandler(ApiEvent.HANDLE_SECURITY_EVENT, this);
    }

    @Override
    public void report(SecurityThreat threat, ResponseCallback callback) {
        send(new SecurityEventRequest(threat, null, null), callback);
    }

    @Override
    public void reportWithDetails(SecurityThreat threat, ResponseCallback callback, Object details) {
        send(new SecurityEventRequest(threat, null, String.valueOf(details)), callback);
    }

    @Override
    public void reportWithScore(SecurityThreat threat, int score, ResponseCallback callback, Object details) {
        send(new SecurityEventRequest(threat, score, String.valueOf(details)), callback);
    }

    private void send(SecurityEventRequest request, ResponseCallback callback) {
        // Queued and sent under one lock, so the messages leave in the order the callbacks wait.
        synchronized (this.pending) {
            this.pending.add(callback);
            this.dispatcher.sendMessage(ApiEvent.HANDLE_SECURITY_EVENT, request);
        }
    }

    private ResponseCallback next() {
        synchronized (this.pending) {
            return this.pending.poll();
        }
    }

    @Override
    public void onEvent(ApiEvent event, Object payload) {
        ResponseCallback callback = next();
        if (callback != null) {
            callback.onResponse(payload);
        }
    }

    @Override
    public void onResponse(ApiEvent event, MobileErrorCode error) {
        ResponseCallback callback = next();
        if (callback != null) {
            callback.onError(error);
        }
    }
}
