/*
 * Runnable that expires one pending request. Under the connection's monitor, it removes the
 * request from pendingRequests if it is still there, fails it with a RequestError of code 3, and
 * calls onRequestRemoved.
 */
package app.core2;

import app.core.NativeBridge;

public final class RequestTimeoutTask implements Runnable {
    private final RequestConnection manager;
    private final PendingRequest request;

    public RequestTimeoutTask(RequestConnection manager, PendingRequest request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public final void run() {
        RequestConnection manager = this.manager;
        PendingRequest request = this.request;

        // The lookup uses the ID, so the request failed is whichever one is stored under that ID
        // when the task runs.
        int requestID = request.requestId;
        synchronized (manager) {
            PendingRequest pending = manager.pendingRequests.get(requestID);
            // A request that is no longer in the map is left alone, and no failure or removal
            // notice is sent.
            if (pending != null) {
                manager.pendingRequests.remove(requestID);
                pending.fail(new RequestError(3, NativeBridge.getString(17300)));
                manager.onRequestRemoved();
            }
        }
    }

}
