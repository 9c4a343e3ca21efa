/*
 * Feeds camera images from an ImageReader into a frame pipeline and controls the reader's
 * lifetime. startWithConfig or startDefault must run first, to create the reader and a
 * Camera2FrameSource. The listener counts each acquired image in pendingImages and wraps it in a
 * CameraFrame. It then hands the frame, inside a Runnable, to the handler for the
 * PipelineCallback, or releases the image at once if the pipeline is not running. Releasing goes
 * through imageCallback, which closes the image, decrements the count and closes the reader once a
 * stop is pending and the count reaches zero.
 */
package app.core2;

import android.annotation.TargetApi;
import android.media.Image;
import android.media.ImageReader;
import android.util.Size;
import android.view.Surface;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

@TargetApi(21)
public final class SurfaceOutput
{
    private long sequenceNumber;
    private ImageReader imageReader;
    private Camera2FrameSource frameProcessor;
    private com.microblink.util.d handler;
    private PipelineCallback callback;
    private AtomicBoolean stopRequested;
    /**
     * Counts images acquired but not yet released; a release compares it with zero to decide
     * whether a pending stop can close the reader.
     */
    private AtomicInteger pendingImages;
    private CameraFrame.ImageReleaser imageCallback;
    
    private ImageReader.OnImageAvailableListener imageListener;
    
    public SurfaceOutput(final com.microblink.util.d handler, final PipelineCallback callback) {
        this.pendingImages = new AtomicInteger(0);
        this.stopRequested = new AtomicBoolean(false);
        this.sequenceNumber = 0L;
        this.imageListener = new ImageReader.OnImageAvailableListener() {
            @Override
            public final void onImageAvailable(final ImageReader imageReader) {
                Image acquireNextImage = null;
                try {
                    acquireNextImage = imageReader.acquireNextImage();
                    if (acquireNextImage == null) {
                        return;
                    }
                    // The count is raised before the running check, so the release on every later
                    // path, including the not-running path, balances this increment.
                    SurfaceOutput.getPendingImages(SurfaceOutput.this).incrementAndGet();
                    if (SurfaceOutput.getCallback(SurfaceOutput.this).isRunning()) {
                        final CameraFrame frame = SurfaceOutput.getProcessor(SurfaceOutput.this).getFrame();
                        frame.setImage(acquireNextImage, SurfaceOutput.getImageCallback(SurfaceOutput.this));
                        frame.setCanProcess(SurfaceOutput.getCallback(SurfaceOutput.this).canProcess());
                        frame.setBusy(SurfaceOutput.getCallback(SurfaceOutput.this).isBusy());
                        frame.setSequenceNumber(SurfaceOutput.nextSequence(SurfaceOutput.this));
                        SurfaceOutput.getHandler(SurfaceOutput.this).a(new Runnable() {
                            @Override
                            public final void run() {
                                // isRunning is checked again when the Runnable runs, because the
                                // pipeline may have stopped after acquisition; in that case the
                                // frame's recycle() is called instead of onResult.
                                if (SurfaceOutput.getCallback(SurfaceOutput.this).isRunning()) {
                                    SurfaceOutput.getCallback(SurfaceOutput.this).onResult(frame);
                                }
                                else {
                                    frame.recycle();
                                }
                            }
                        });
                        return;
                    }
                    // Not running: hand the image straight back
                    final CameraFrame.ImageReleaser imageCallback = SurfaceOutput.getImageCallback(SurfaceOutput.this);
                    imageCallback.release(acquireNextImage);
                }
                catch (Exception ex) {
                    com.microblink.util.e.c(this, ex, app.core.NativeBridge.getString(14949), new Object[0]);
                    if (acquireNextImage != null) {
                        SurfaceOutput.getImageCallback(SurfaceOutput.this).release(acquireNextImage);
                    }
                }
            }
        };
        this.imageCallback = new CameraFrame.ImageReleaser() {
            public final void release(final Image image) {
                image.close();
                // Closes the reader only for the last outstanding image after stop(). For example,
                // calling stop with two images pending leaves the reader open until the second
                // release drops the count from 1 to 0. Every other release calls onImageReleased.
                if (SurfaceOutput.getPendingImages(SurfaceOutput.this).decrementAndGet() == 0 && SurfaceOutput.getStopRequested(SurfaceOutput.this).get()) {
                    SurfaceOutput.this.closeReader();
                }
                else {
                    SurfaceOutput.getCallback(SurfaceOutput.this).onImageReleased();
                }
            }
        };
        this.callback = callback;
        this.handler = handler;
    }
    
    public static long nextSequence(final SurfaceOutput surfaceOutput) {
        return surfaceOutput.sequenceNumber++;
    }
    
    public static CameraFrame.ImageReleaser getImageCallback(final SurfaceOutput surfaceOutput) {
        return surfaceOutput.imageCallback;
    }
    
    public static PipelineCallback getCallback(final SurfaceOutput surfaceOutput) {
        return surfaceOutput.callback;
    }
    
    public static Camera2FrameSource getProcessor(final SurfaceOutput surfaceOutput) {
        return surfaceOutput.frameProcessor;
    }
    
    public static com.microblink.util.d getHandler(final SurfaceOutput surfaceOutput) {
        return surfaceOutput.handler;
    }
    
    public static AtomicBoolean getStopRequested(final SurfaceOutput surfaceOutput) {
        return surfaceOutput.stopRequested;
    }
    
    public static AtomicInteger getPendingImages(final SurfaceOutput surfaceOutput) {
        return surfaceOutput.pendingImages;
    }
    
    /**
     * Creates the reader with maxImages buffers and a Camera2FrameSource sized to the same count.
     * The listener runs on the Android Handler passed as the second argument.
     */
    private void configure(final Size size, final int imageFormat, final int maxImages, final FrameSourceConfig frameSourceConfig) {
        this.imageReader = ImageReader.newInstance(size.getWidth(), size.getHeight(), imageFormat, maxImages);
        this.imageReader.setOnImageAvailableListener(this.imageListener, this.handler.c());
        this.frameProcessor = new Camera2FrameSource(maxImages, frameSourceConfig);
    }
    
    /**
     * Needed before restarting after stop(); without it, the flag stays true, and the next release
     * that drops the count to zero would close the new reader.
     */
    public final void reset() {
        this.stopRequested = new AtomicBoolean(false);
    }
    
    // Closing is deferred until every acquired image has been released
    public final void stop() {
        // The flag is set before the count is read, so a release that later brings the count to
        // zero sees it and closes the reader itself.
        this.stopRequested.set(true);
        if (this.pendingImages.get() == 0) {
            this.closeReader();
        }
    }
    
    public final void closeReader() {
        final ImageReader reader = this.imageReader;
        if (reader != null) {
            reader.close();
            this.imageReader = null;
        }
    }
    
    public final Surface getSurface() {
        final ImageReader reader = this.imageReader;
        return (reader == null) ? null : reader.getSurface();
    }
    
    public final void startWithConfig(final PreviewSizer previewSizer, final int maxImages, final FrameSourceConfig frameSourceConfig) {
        this.configure(previewSizer.getPictureSize(), previewSizer.getImageFormat(), maxImages, frameSourceConfig);
    }
    
    public final void startDefault(final PreviewSizer previewSizer, final FrameSourceConfig frameSourceConfig) {
        // Uses three buffered images and the sizer's chosen size and output format, while
        // startWithConfig uses the caller's count with the picture size and image format.
        this.configure(previewSizer.getChosenSize(), previewSizer.getOutputFormat(), 3, frameSourceConfig);
    }
    
    /**
     * isRunning is asked both when an image is acquired and when the Runnable runs.
     * onImageReleased is called for each release that does not close the reader.
     */
    interface PipelineCallback
    {
        boolean canProcess();
        
        boolean isRunning();
        
        boolean isBusy();
        
        void onResult(final Frame p0);
        
        void onImageReleased();
    }
}
