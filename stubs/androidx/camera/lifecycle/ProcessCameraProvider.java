// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (androidx.camera is not served): a
// camera provider with no cameras; binding use cases does nothing.
package androidx.camera.lifecycle;

import android.content.Context;

import app.core2.ExecutableFuture;
import app.core2.Futures;

/** The process-wide camera provider. */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private ProcessCameraProvider() {
    }

    /** A future that is already done with the provider. */
    public static ExecutableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    /** Unbinds every use case; with no camera there is nothing to unbind. */
    public void unbindAll() {
    }

    /** Binds use cases to a lifecycle; with no camera there is nothing to bind them to. */
    public void bindToLifecycle(androidx.lifecycle.LifecycleOwner owner, common.CameraSelector selector,
                                app.core2.AspectConfig config, common.UseCase... useCases) {
    }
}
