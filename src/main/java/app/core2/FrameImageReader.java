package app.core2;

import android.media.Image;
import android.media.ImageReader;
import android.util.LongSparseArray;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * An image reader that pairs each image with the capture result of the same time stamp, so each
 * image it hands out carries its capture's metadata. Capture results come in through
 * {@link #getEventListener()}.
 */
public final class FrameImageReader implements ImageReaderProxy {
    private final Object lock = new Object();
    private final ImageReader reader;
    private final LongSparseArray<ImageInfo> pendingInfos = new LongSparseArray<>();
    private final LongSparseArray<ImageProxy> pendingImages = new LongSparseArray<>();
    private final List<ImageProxy> matchedImages = new ArrayList<>();
    private OnImageAvailableListener listener;
    private Executor executor;
    private boolean closed;

    private final EventListener eventListener = new EventListener() {
        @Override
        public void onResult(CaptureInfo result) {
            synchronized (lock) {
                // Results arriving after close are dropped.
                if (closed) {
                    return;
                }
                // Keyed by time stamp; a later result with the same stamp replaces the earlier
                // one.
                pendingInfos.put(result.getTimestamp(), new ValueSnapshot(result));
            }
            matchImages();
        }
    };

    public FrameImageReader(int width, int height, int format, int maxImages) {
        reader = ImageReader.newInstance(width, height, format, maxImages);
        // Runs on the looper of the thread that creates this reader.
        reader.setOnImageAvailableListener(imageReader -> onImageAvailable(), null);
    }

    /** Receives the capture results the images are paired with. */
    public EventListener getEventListener() {
        return eventListener;
    }

    private void onImageAvailable() {
        Image image;
        // Acquiring under the lock keeps close from running between the closed check and storing
        // the image.
        synchronized (lock) {
            if (closed) {
                return;
            }
            try {
                image = reader.acquireNextImage();
            } catch (IllegalStateException e) {
                // All images are in use; the image is picked up once one is closed.
                return;
            }
            if (image == null) {
                return;
            }
            pendingImages.put(image.getTimestamp(), new ImageProxy2(image));
        }
        matchImages();
    }

    /** Pairs images and results of equal time stamps and drops what is older than the oldest pair. */
    private void matchImages() {
        OnImageAvailableListener listener;
        Executor executor;
        boolean matched = false;
        synchronized (lock) {
            // Walking backwards keeps removeAt(i) from shifting entries not yet visited.
            for (int i = pendingInfos.size() - 1; i >= 0; i--) {
                long timestamp = pendingInfos.keyAt(i);
                ImageProxy image = pendingImages.get(timestamp);
                if (image != null) {
                    ImageInfo info = pendingInfos.valueAt(i);
                    pendingImages.remove(timestamp);
                    pendingInfos.removeAt(i);
                    // The pair leaves both pending arrays and waits in matchedImages for an
                    // acquire call.
                    matchedImages.add(new CroppedImage(image, info));
                    matched = true;
                }
            }
            removeStaleData();
            listener = this.listener;
            executor = this.executor;
        }
        // The listener is told once per pass, outside the lock and on its executor, however many
        // pairs matched.
        if (matched && listener != null && executor != null) {
            executor.execute(() -> listener.onImageAvailable(this));
        }
    }

    /** Images older than every pending result, and results older than every pending image, can no longer pair. */
    private void removeStaleData() {
        if (pendingImages.size() == 0 || pendingInfos.size() == 0) {
            return;
        }
        // LongSparseArray keeps keys sorted, so index 0 holds the oldest time stamp.
        long oldestImage = pendingImages.keyAt(0);
        long oldestInfo = pendingInfos.keyAt(0);
        // Images {100, 300} with results {200}: image 100 is closed and dropped, and 300 keeps
        // waiting.
        if (oldestInfo > oldestImage) {
            for (int i = pendingImages.size() - 1; i >= 0; i--) {
                if (pendingImages.keyAt(i) < oldestInfo) {
                    pendingImages.valueAt(i).close();
                    pendingImages.removeAt(i);
                }
            }
        } else {
            // Otherwise results older than the oldest image are dropped; only one side is pruned
            // per call.
            for (int i = pendingInfos.size() - 1; i >= 0; i--) {
                if (pendingInfos.keyAt(i) < oldestImage) {
                    pendingInfos.removeAt(i);
                }
            }
        }
    }

    @Override
    public ImageProxy acquireLatestImage() {
        synchronized (lock) {
            if (matchedImages.isEmpty()) {
                return null;
            }
            // Every older image is closed; the newest is handed out.
            for (int i = 0; i < matchedImages.size() - 1; i++) {
                matchedImages.get(i).close();
            }
            ImageProxy latest = matchedImages.get(matchedImages.size() - 1);
            matchedImages.clear();
            return latest;
        }
    }

    @Override
    public ImageProxy acquireNextImage() {
        synchronized (lock) {
            // Images are handed out oldest first.
            return matchedImages.isEmpty() ? null : matchedImages.remove(0);
        }
    }

    @Override
    public void clearListener() {
        synchronized (lock) {
            listener = null;
            executor = null;
        }
    }

    @Override
    public void close() {
        synchronized (lock) {
            // A second close does nothing; the listener stays set, but no more images are paired.
            if (closed) {
                return;
            }
            closed = true;
            for (ImageProxy image : matchedImages) {
                image.close();
            }
            matchedImages.clear();
            for (int i = 0; i < pendingImages.size(); i++) {
                pendingImages.valueAt(i).close();
            }
            pendingImages.clear();
            pendingInfos.clear();
            // All images are closed before the reader they came from.
            reader.close();
        }
    }

    @Override
    public int getHeight() {
        return reader.getHeight();
    }

    @Override
    public int getImageFormat() {
        return reader.getImageFormat();
    }

    @Override
    public int getMaxImages() {
        return reader.getMaxImages();
    }

    @Override
    public Surface getSurface() {
        return reader.getSurface();
    }

    @Override
    public int getWidth() {
        return reader.getWidth();
    }

    @Override
    public void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
        synchronized (lock) {
            this.listener = listener;
            this.executor = executor;
        }
        // Matching runs at once, but the listener is told only when this pass pairs something;
        // images paired earlier are not announced.
        matchImages();
    }
}
