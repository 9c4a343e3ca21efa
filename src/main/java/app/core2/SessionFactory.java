package app.core2;

import android.hardware.camera2.CameraDevice;
import android.view.Surface;

import java.util.List;
import java.util.concurrent.Executor;

/** Opens capture sessions: waits for their surfaces, builds their configuration and opens them. */
public interface SessionFactory {
    /**
     * timeoutMillis bounds the wait for the deferred surfaces.
     */
    ExecutableFuture<List<Surface>> acquireSurfaces(List<DeferredSurface> surfaces, long timeoutMillis);

    /**
     * Returns the configuration that openSession takes.
     */
    SessionConfig createSession(int sessionType, List<OutputConfigCompat.OutputConfig> outputs,
                                SyncCaptureSession.StateCallback callback);

    ExecutableFuture<Void> openSession(CameraDevice device, SessionConfig sessionConfig);

    Executor getExecutor();

    /** Cancels the surface wait and the opening that are under way. */
    boolean cancelPending();
}
