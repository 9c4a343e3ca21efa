package app.core2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Connection of a {@link ReceiverBroker} to the remote messenger. Requests queue up until the
 * service is connected; then a {@link MessageDispatcher} sends them and answers come back to
 * {@link ResultMessageHandler}. No endpoint is bound from here: whoever binds the service hands
 * this connection in as the ServiceConnection.
 * States: 0 idle, 1 connecting, 2 connected, 3 disconnecting, 4 failed.
 */
public final class RequestConnection implements ServiceConnection {

    /** Requests waiting to be sent, and by id those sent and waiting for their answer. */
    public static final class RequestQueue {
        private final Queue<PendingRequest<?>> waiting = new ArrayDeque<>();
        private final SparseArray<PendingRequest<?>> sent = new SparseArray<>();

        public boolean isEmpty() {
            return waiting.isEmpty();
        }

        public PendingRequest poll() {
            return waiting.poll();
        }

        public void add(PendingRequest<?> request) {
            waiting.add(request);
        }

        public PendingRequest get(int requestId) {
            return sent.get(requestId);
        }

        public void put(int requestId, PendingRequest<?> request) {
            sent.put(requestId, request);
        }

        public void remove(int requestId) {
            sent.remove(requestId);
        }

        boolean isIdle() {
            return waiting.isEmpty() && sent.size() == 0;
        }

        void failAll(RequestError error) {
            for (PendingRequest<?> request : waiting) {
                request.fail(error);
            }
            waiting.clear();
            for (int i = 0; i < sent.size(); i++) {
                sent.valueAt(i).fail(error);
            }
            sent.clear();
        }
    }

    public final ReceiverBroker broker;
    public final RequestQueue pendingRequests = new RequestQueue();
    /** The same queue: sent requests are kept in it by id. */
    public final RequestQueue activeRequests = pendingRequests;
    public final Messenger messenger;
    public MessengerCompat sender;
    public int state;

    public RequestConnection(ReceiverBroker broker, Object unused) {
        this.broker = broker;
        this.messenger = new Messenger(new MessageHandler(Looper.getMainLooper(), new ResultMessageHandler(this)));
    }

    /** Queues the request; false once this connection has failed or is closing. */
    public synchronized boolean offer(PendingRequest<?> request) {
        switch (state) {
            case 0:
                pendingRequests.add(request);
                state = 1;
                return true;
            case 1:
                pendingRequests.add(request);
                return true;
            case 2:
                pendingRequests.add(request);
                dispatch();
                return true;
            default:
                return false;
        }
    }

    private void dispatch() {
        ReceiverBroker.getExecutor(broker).execute(new MessageDispatcher(this));
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder service) {
        if (service == null) {
            onFailure(0, "Null service connection");
            return;
        }
        sender = new MessengerCompat(service);
        state = 2;
        dispatch();
    }

    @Override
    public synchronized void onServiceDisconnected(ComponentName name) {
        onFailure(2, "Service disconnected");
    }

    /** Fails every request and closes the connection. */
    public synchronized void onFailure(int errorCode, String message) {
        if (state == 4) {
            return;
        }
        state = 4;
        pendingRequests.failAll(new RequestError(errorCode, message));
    }

    /** Closes the connection when nothing is waiting any more. */
    public synchronized void stopIfIdle() {
        if (state == 2 && pendingRequests.isIdle()) {
            state = 3;
        }
    }

    public synchronized void cleanup() {
        stopIfIdle();
    }

    public synchronized void onRequestRemoved() {
        stopIfIdle();
    }
}
