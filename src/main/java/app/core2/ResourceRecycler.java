package app.core2;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.engine.Resource;

/** Recycles resources, posting a recycle that happens during another one to the main thread. */
public class ResourceRecycler {
    private static final int RECYCLE_RESOURCE = 1;
    /**
     * Runs on the main looper, so a deferred recycle runs outside the call that posted it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == RECYCLE_RESOURCE) {
            ((Resource<?>) message.obj).recycle();
            return true;
        }
        return false;
    });
    private boolean isRecycling;

    public synchronized void recycle(Resource<?> resource) {
        if (isRecycling) {
            // A resource may hold others; recycling them at once would recurse into this call.
            handler.obtainMessage(RECYCLE_RESOURCE, resource).sendToTarget();
        } else {
            // A nested call from inside resource.recycle() sees this flag and posts instead. Other
            // threads wait on the lock.
            isRecycling = true;
            resource.recycle();
            isRecycling = false;
        }
    }
}
