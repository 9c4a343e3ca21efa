/*
 * Analyses camera frames one at a time and keeps only the newest waiting frame. A frame starts
 * analysis when no request exists or the last one has been closed; while one is running, a newer
 * frame replaces the single pending slot and the displaced frame is closed. Closing an analysed
 * frame marks its request completed and posts drainPending to the executor, which feeds the
 * pending frame back through submitFrame. Frames whose timestamp is not newer than the last
 * started one are closed unused.
 */
package app.core2;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class LatestFrameProcessor extends FrameAnalyzerBase {
    public final Executor executor;
    private final AtomicReference<FrameRequest> currentRequest;
    private final AtomicLong lastTimestamp;
    private ImageProxy pendingImage;

    static class FrameRequest extends ImageProxyWrapper {
        private boolean completed = false;
        /**
         * Weak so that a request outliving the processor does not keep it reachable; if the
         * processor was collected, closing the frame posts no drain.
         */
        public WeakReference<LatestFrameProcessor> owner;

        public FrameRequest(ImageProxy imageProxy, LatestFrameProcessor latestFrameProcessor) {
            super(imageProxy);
            this.owner = new WeakReference<>(latestFrameProcessor);
            addOnCloseListener(closedImage -> {
                completed = true;
                LatestFrameProcessor owner = FrameRequest.this.owner.get();
                if (owner != null) {
                    owner.executor.execute(() -> owner.drainPending());
                }
            });
        }

        public boolean isCompleted() {
            return this.completed;
        }
    }

    public LatestFrameProcessor(Executor executor2) {
        this.executor = executor2;
        this.currentRequest = new AtomicReference<>();
        this.lastTimestamp = new AtomicLong();
        reset();
    }

    private synchronized void submitFrame(ImageProxy imageProxy) {
        // Once the base reports closed, every incoming frame is closed at once.
        if (isClosed()) {
            imageProxy.close();
            return;
        }
        FrameRequest imageProcessingInfo = this.currentRequest.get();
        // With a last timestamp of 1000, frames stamped 1000 or 900 are closed; before the first
        // request there is nothing to compare with.
        if (imageProcessingInfo != null && imageProxy.getImageInfo().getTimestamp() <= this.lastTimestamp.get()) {
            imageProxy.close();
        } else if (imageProcessingInfo == null || imageProcessingInfo.isCompleted()) {
            FrameRequest newRequest = new FrameRequest(imageProxy, this);
            this.currentRequest.set(newRequest);
            this.lastTimestamp.set(newRequest.getImageInfo().getTimestamp());
            final FrameRequest finalNewRequest = newRequest;
            // A failed analysis closes the request, which runs the close listener and lets the
            // pending frame follow.
            FutureHelper.addCallback(analyze(newRequest), new ResultCallback3<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                }

                @Override
                public void onFailure(Throwable th) {
                    finalNewRequest.close();
                }
            }, AppExecutors.getBackgroundExecutor());
        } else {
            // A frame is still being analyzed: keep only the newest one waiting
            ImageProxy imageProxy3 = this.pendingImage;
            if (imageProxy3 != null) {
                imageProxy3.close();
            }
            this.pendingImage = imageProxy;
        }
    }

    @Override
    public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        // A null image is skipped and nothing is submitted.
        ImageProxy acquireNextImage = imageReaderProxy.acquireNextImage();
        if (acquireNextImage != null) {
            submitFrame(acquireNextImage);
        }
    }

    @Override
    public synchronized void release() {
        super.release();
        // Frees the frame waiting in the pending slot; a frame under analysis is left to its own
        // close.
        if (this.pendingImage != null) {
            this.pendingImage.close();
            this.pendingImage = null;
        }
    }

    @Override
    public synchronized void reset() {
        super.reset();
        if (this.pendingImage != null) {
            this.pendingImage.close();
            this.pendingImage = null;
        }
    }

    public synchronized void drainPending() {
        if (this.pendingImage != null) {
            ImageProxy imageProxy = this.pendingImage;
            // The slot is cleared before resubmitting, so submitFrame sees it empty and does not
            // close the very frame it is handling.
            this.pendingImage = null;
            submitFrame(imageProxy);
        }
    }
}
