/*
 * Exposes the surface of a FrameImageReader and routes its frames to frameSink. The reader
 * delivers frames on an executor bound to a handler, and each delivery takes lock. A frame whose
 * capture id matches outputSink is wrapped and processed; any other frame is closed. When
 * sourceOutput's surface future succeeds, frameSink receives that surface. When this object's
 * termination future completes, the reader, the surface and the source are released once. lock
 * guards released and the calls into frameSink.
 */
package app.core2;

import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import app.core.NativeBridge;

import java.util.concurrent.ScheduledExecutorService;

public final class SurfaceOutputImpl extends DeferredSurface {

    /**
     * A single monitor shared by the frame listener, the source-surface callback, releaseResources
     * and the getters.
     */
    public final Object lock = new Object();

/**
 * Frames are handled under lock, so a release cannot interleave with processing.
 */
private final ImageReaderProxy.OnImageAvailableListener frameListener =  imageProxy ->  {
    synchronized (lock) {
        onImageAvailable(imageProxy);
    }
};


    public final FrameImageReader imageReader;
    public final PreviewOptions frameSink;

    public final Surface surface;
    private final EventListener cameraInput;

    private final DeferredSurface sourceOutput;

    public final ListItem outputSink;
    private final Handler handler;
    private final Size size;
    private String physicalCameraId;
    /**
     * Set only in releaseResources, under lock. After that, onImageAvailable ignores frames and
     * getCameraInput throws.
     */
    public boolean released = false;

    public  SurfaceOutputImpl(int width, int height,  int format,
                                  Handler handler, ListItem outputSink, PreviewOptions frameSink, DeferredSurface sourceOutput,
                                  String physicalCameraId) {
        this.size = new Size(width, height);

        // With no handler given, the current thread's looper is used; on a thread without a
        // looper, construction fails with IllegalStateException.
        if (handler != null) {
            this.handler = handler;

        }
        else {
            // Looper.myLooper() tests if we're on a Handler thread.
            Looper myLooper = Looper.myLooper();
            if (myLooper != null)
                this.handler = new Handler(myLooper);
            else {
                throw new IllegalStateException(NativeBridge.___78(24470));
            }
        }

        // The executor posts to this handler, so the frame listener runs on the handler's thread.
        ScheduledExecutorService cameraXExecutor =
                AppExecutors.newHandlerScheduledExecutor(this.handler);

        imageReader = new FrameImageReader(width, height, format,  2);

        imageReader.setOnImageAvailableListener(frameListener, cameraXExecutor);

        surface = imageReader.getSurface();
        cameraInput = imageReader.getEventListener();

        this.frameSink = frameSink;



        // frameSink learns the output size before any frame or parent surface is delivered.
        this.frameSink.onResolutionUpdate(this.size);
        this.outputSink = outputSink;
        this.sourceOutput = sourceOutput;
        this.physicalCameraId = physicalCameraId;

        // When the source's surface is ready, it is passed to frameSink with 1 under lock. A
        // failure is only logged.
        FutureUtils.addCallback(
                this.sourceOutput.getSurface(),
                new ResultCallback3<Surface>() {
                    @Override
                    public void onSuccess(Surface parentSurface) {
                        synchronized (lock) {
                            frameSink.onOutputSurface(parentSurface, 1);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogHelper.logFatal(NativeBridge.___78(2715), NativeBridge.___78(2716), t);
                    }
                },
                AppExecutors.getBackgroundExecutor());

        SurfaceOutputImpl cameraOutput = this;
        // Release runs on the background executor once the termination future completes.
        getTerminationFuture().addListener(
                () ->  cameraOutput.releaseResources(),
                        AppExecutors.getBackgroundExecutor());

    }




    private void releaseResources() {
        synchronized (lock) {

            // The released flag turns repeated calls into no-ops, so each resource is closed only
            // once.
            if (released) {
                return;
            }
            // The reader is closed first, then its surface is released, then the source output is
            // closed.
            imageReader.close();

            surface.release();

            sourceOutput.close();
            released = true;
        }
    }

    @Override
    public ExecutableFuture<Surface> getSurfaceFuture() {
        synchronized (lock) {
            // Returns an already completed future that holds the reader's surface.
            return Futures.immediateFuture(surface);
        }
    }

    public EventListener getCameraInput() {
        synchronized (lock) {
            // After release, the event listener is withheld and an exception is thrown instead.
            if (released) {
                throw new IllegalStateException(NativeBridge.___78(24471));
            }
            return this.cameraInput;
        }
    }

    public void onImageAvailable(ImageReaderProxy imageReader) {

        String className = NativeBridge.___78(24472);

        // A frame that arrives after release is left unread.
        if (this.released) {
            return;
        }

        ImageProxy image = null;
        // If the reader throws IllegalStateException while acquiring, the error is logged and this
        // callback ends.
        try {
           image = imageReader.acquireNextImage();

        }
        catch (IllegalStateException e) {
            LogHelper.logFatal(className, NativeBridge.___78(24473), e);
            return;
        }

        if (image == null) {
            return;
        }

        ImageInfo imageInfo = image.getImageInfo();
        // Images with no info, or with no value stored for physicalCameraId, are closed right
        // away.
        if (imageInfo == null) {
            image.close();
            return;
        }
        Integer value =
                (Integer)
                        imageInfo
                                .getKey()
                                .getValue(this.physicalCameraId);
        if (value == null) {
            image.close();
            return;
        }

        // A frame whose id differs from outputSink's capture id is logged with that id and closed
        // without processing.
        if (this.outputSink.getCaptureId() != value) {
            LogHelper.logWarning(className, NativeBridge.___78(24474) + value);
            image.close();
        }
        else {
            // The image is wrapped with the camera id, processed, and the wrapper is closed as
            // soon as process returns.
            SessionHandle metadataImageReader =
                    new SessionHandle(image, this.physicalCameraId);
            this.frameSink.process(metadataImageReader);
            metadataImageReader.close();
        }
    }

}
