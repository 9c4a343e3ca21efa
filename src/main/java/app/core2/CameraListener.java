/*
 * Callbacks for Glide requests: whether one may start or be cancelled, pending and running checks,
 * and start and cancel notices.
 */
package app.core2;

import com.bumptech.glide.request.Request;

public interface CameraListener {
    boolean canCancel(Request request);

    boolean canStart(Request request);

    boolean isPending(Request request);

    boolean isRunning();

    void onRequestCancelled(Request request);

    void onRequestStarted(Request request);
}
