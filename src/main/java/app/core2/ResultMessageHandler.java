/*
 * Completes pending requests from incoming messages: arg1 names the request, and the message data
 * either carries an error flag or holds the result.
 */
package app.core2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.core.NativeBridge;

public final class ResultMessageHandler implements Handler.Callback {
    private final RequestConnection registry;

    public ResultMessageHandler(RequestConnection registry) {
        this.registry = registry;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        PendingRequest request;
        RequestConnection registry = this.registry;
        if (registry == null) {
            throw null;
        }
        int requestCode = message.arg1;
        // Lookup and removal share the registry lock, so this handler completes a given request
        // once; an unknown or already finished code is consumed and ignored.
        synchronized (registry) {
            request = registry.pendingRequests.get(requestCode);
            if (request == null) {
                return true;
            }
            registry.pendingRequests.remove(requestCode);
            registry.cleanup();
        }
        // The request is completed outside the lock, after it has left pendingRequests.
        Bundle data = message.getData();
        boolean errorFlag = data.getBoolean(NativeBridge.getString(23685), false);
        if (errorFlag) {
            // Flagged replies fail with RequestError code 4, and others succeed with the whole
            // Bundle; every path that does not throw returns true and consumes the message.
            request.fail(new RequestError(4, NativeBridge.getString(23686)));
        } else {
            request.succeed(data);
        }
        return true;
    }
}
