/*
 * Queues Bundle-carrying requests and returns a Task for each, taken from that request's
 * completion. One shared instance holds the application context and a scheduled executor, which
 * other classes reach through getContext and getExecutor. Each request gets the next sequence
 * number and is offered to the current RequestConnection.
 */
package app.core2;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import app.core.NativeBridge;

import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.concurrent.GuardedBy;

public final class ReceiverBroker {

    @GuardedBy("MessengerIpcClient.class")
    private static ReceiverBroker instance;

    @GuardedBy("this")
    private RequestConnection pendingRequests = new RequestConnection(this, null);

    @GuardedBy("this")
    private int nextSequence = 1;
    private final ScheduledExecutorService scheduler;
    private final Context context;

    private ReceiverBroker(Context context, ScheduledExecutorService scheduledExecutorService) {
        this.context = context.getApplicationContext();
        this.scheduler = scheduledExecutorService;
    }

    /**
     * If the current connection refuses the request, a new connection becomes current and takes
     * it; the second offer's result is not checked. This runs under the instance lock, so swapping
     * the connection cannot race another enqueue.
     */
    private final synchronized <T> Task<T> enqueue(PendingRequest<T> pendingRequest) {
        if (Log.isLoggable(NativeBridge.getString(24274), 3)) {
            // Only builds the request's string form; nothing is logged.
            String.valueOf(pendingRequest).length();
        }
        if (!this.pendingRequests.offer(pendingRequest)) {
            this.pendingRequests = new RequestConnection(this, null);
            this.pendingRequests.offer(pendingRequest);
        }
        return pendingRequest.completion.getTask();
    }

    public final Task sendRequest(Bundle bundle) {
        final int i;
        synchronized (this) {
            // Numbers start at 1 and rise by one per request across both send methods; past
            // Integer.MAX_VALUE the int wraps to negative.
            i = this.nextSequence;
            this.nextSequence++;
        }
        return enqueue(new BundleRequest(i, bundle));
    }

    public final Task sendMessage(Bundle bundle) {
        final int i;
        synchronized (this) {
            i = this.nextSequence;
            this.nextSequence++;
        }
        return enqueue(new BundleResponse(i, bundle));
    }

    public static synchronized ReceiverBroker getInstance(Context context) {
        ReceiverBroker messengerIpcClient;
        synchronized (ReceiverBroker.class) {
            if (instance == null) {
                instance = new ReceiverBroker(context, ExecutorFactory.getDelegate().createScheduledExecutor(1, new ThreadNameFactory(NativeBridge.getString(24273)), 2));
            }
            messengerIpcClient = instance;
        }
        return messengerIpcClient;
    }
    public static Context getContext(ReceiverBroker requestBroker) {
        return requestBroker.context;
    }
    public static ScheduledExecutorService getExecutor(ReceiverBroker requestBroker) {
        return requestBroker.scheduler;
    }
}
