package app.core2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ServiceConnection2  implements ServiceConnection {
    private final BlockingQueue<IBinder> binders  = new LinkedBlockingQueue<>();
    private boolean used = false;

    /**
     * Waits for the service binder; may be called only once.
     * @param timeout the timeout value to wait for the service to connect
     * @param unit the unit of time of the timeout
     * @return the binder of the connected service
     * @throws InterruptedException if the wait is interrupted
     * @throws TimeoutException if no binder arrives in time
     */
    public IBinder awaitBinder(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        MediaSessionCompat.checkNotMainThread(NativeBridge.getString(5356));
        if(used) throw new IllegalStateException(NativeBridge.getString(5358));
        // Set before waiting, so even a timed-out or interrupted wait uses up the single allowed
        // call.
        used = true;

        // poll returns null rather than throwing when time runs out; that null becomes the
        // TimeoutException below.
        IBinder binder = binders.poll(timeout, unit);
        if(binder == null){

            throw new TimeoutException(NativeBridge.getString(5357));
        } else {
            return binder;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Every connection adds a binder, but awaitBinder takes only the first; disconnects remove
        // nothing from the queue.
        binders.add(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

}
