/*
 * Recycles sized resources on request. A recycle asked for while another is already running is
 * deferred to the main looper, so recycles never nest.
 */
package app.core2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class CallbackDispatcher {
    private boolean dispatching;
    private final Handler handler = new Handler(Looper.getMainLooper(), new DispatchCallback());

    public synchronized void dispatch(SizedResource<?> sizedResource) {
        // If a recycle calls back into dispatch on the same thread, it re-enters this synchronized
        // method with the flag already set. That inner call is then posted as message 1 instead of
        // running inside the outer recycle.
        if (this.dispatching) {
            this.handler.obtainMessage(1, sizedResource).sendToTarget();
        } else {
            this.dispatching = true;
            sizedResource.recycle();
            this.dispatching = false;
        }
    }

    private static final class DispatchCallback implements Handler.Callback {
        public DispatchCallback() {
        }

        @Override // android.os.Handler.Callback
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                ((SizedResource) message.obj).recycle();
                return true;
            }
            return false;
        }
    }
}
