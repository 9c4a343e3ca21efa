/*
 * Plays a sequence of decoded frames. The decoder advances, Glide loads each frame as a bitmap
 * into a DelayTarget, and the target posts itself to a main-looper handler at the frame's due
 * time. onFrameReady then swaps in the new frame, notifies listeners, queues the old frame for
 * clearing and requests the next one, so at most one load is in flight. The started, loading and
 * recycled flags gate this loop. Adding the first listener starts it, removing the last one stops
 * it, and clear() tears everything down.
 */
package app.core2;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.transition.Transition;

public class GifFrameLoader {
    public final RequestManager requestManager;
    private final BitmapPool bitmapPool;
    /**
     * Bound to the main looper, so frame delivery and the clearing of targets through messages run
     * on the main thread.
     */
    private final Handler handler;
    private final List<FrameListener> callbacks;
    private final GifDecoder frameSource;
    private RequestBuilder<Bitmap> requestBuilder;
    private boolean started;
    private boolean loading;
    private boolean recycled;
    /**
     * A frame that finished loading while playback was stopped; the next loadNextFrame shows it
     * before decoding anything new.
     */
    private DelayTarget pendingFrame;
    private DelayTarget displayedFrame;
    private Bitmap firstFrame;
    private DelayTarget nextFrame;
    private boolean needsReset;

    public GifFrameLoader(Glide glide, GifDecoder gifDecoder, int width, int height, com.bumptech.glide.load.Transformation<Bitmap> transformation, Bitmap firstFrame) {
        callbacks = new ArrayList<>();
        requestManager = Glide.with(glide.getContext());
        Handler handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
        bitmapPool = glide.getBitmapPool();
        this.handler = handler;
        // Frames skip the disk and memory caches and are sized to width by height; the
        // transformation is added afterwards by setFrameTransform.
        requestBuilder = Glide.with(glide.getContext()).asBitmap()
                .apply(((RecursiveModel) new RecursiveModel()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .useAnimationPool(true))
                        .override(width, height));
        frameSource = gifDecoder;
        setFrameTransform(transformation, firstFrame);
    }

    private void loadNextFrame() {
        // The loading check keeps a second request from starting while one is still in flight.
        if (!started || loading)
            return;
        if (needsReset) {
            MediaSessionCompat.checkArgument(this.pendingFrame == null, NativeBridge.getString(2136));
            frameSource.reset();
            needsReset = false;
        }
        // A parked frame is delivered first, and no new frame is decoded on this call.
        if (pendingFrame != null) {
            DelayTarget temp = pendingFrame;
            pendingFrame = null;
            onFrameReady(temp);
            return;
        }
        loading = true;
        // The delay is read before advance(), so it belongs to the frame now shown. Example:
        // uptime 10000 with a 100 ms delay gives a target of 10100, in the same clock
        // sendMessageAtTime uses.
        long targetTime = SystemClock.uptimeMillis() + frameSource.getNextDelay();
        frameSource.advance();
        nextFrame = new DelayTarget(handler, frameSource.getCurrentIndex(), targetTime);
        // A random signature gives every request a distinct key, so repeated loads of the same
        // frameSource object are not matched to an earlier request.
        requestBuilder.apply((RecursiveModel) new RecursiveModel().signature(new ObjectKey(Math.random()))).load(frameSource).into(nextFrame);
    }

    /**
     * After this call subscribe throws, and any frame still arriving is only sent back for
     * clearing by onFrameReady.
     */
    public void clear() {
        callbacks.clear();
        if (firstFrame != null) {
            bitmapPool.put(firstFrame);
            firstFrame = null;
        }
        started = false;
        if (displayedFrame != null) {
            requestManager.clear(displayedFrame);
            displayedFrame = null;
        }
        if (nextFrame != null) {
            requestManager.clear(nextFrame);
            nextFrame = null;
        }
        if (pendingFrame != null) {
            requestManager.clear(pendingFrame);
            pendingFrame = null;
        }
        frameSource.clear();
        recycled = true;
    }

    /**
     * Decoder data size plus the byte size of the current bitmap; it needs getCurrentFrame() to be
     * non-null, which no longer holds once clear() has run.
     */
    public int getSize() {
        return frameSource.getDataSize() + BitmapUtil.getBitmapByteSize(getCurrentFrame().getWidth(), getCurrentFrame().getHeight(), getCurrentFrame().getConfig());
    }

    public void onFrameReady(DelayTarget delayTarget) {
        // Cleared first so the loadNextFrame call at the end can start the next request.
        loading = false;
        if (recycled) {
            handler.obtainMessage(2, delayTarget).sendToTarget();
            return;
        }
        if (!started) {
            // Playback is stopped, so the frame is parked rather than shown; resuming delivers it.
            pendingFrame = delayTarget;
            return;
        }
        // When no bitmap arrived nothing is shown, but the next frame is still requested.
        if (delayTarget.getResource() != null) {
            // The first-frame bitmap goes back to the pool once a decoded frame replaces it.
            if (firstFrame != null) {
                bitmapPool.put(firstFrame);
                firstFrame = null;
            }
            DelayTarget temp = displayedFrame;
            displayedFrame = delayTarget;
            // Walks from the last index down, so a listener can unsubscribe itself inside
            // onFrameChanged without the others being skipped.
            for (int i = callbacks.size(); --i >= 0; ) {
                callbacks.get(i).onFrameChanged();
            }
            if (temp != null) {
                // The old frame is cleared through a posted message, after the listeners have
                // already moved to the new frame.
                handler.obtainMessage(2, temp).sendToTarget();
            }
        }
        loadNextFrame();
    }

    public void setFrameTransform(com.bumptech.glide.load.Transformation<Bitmap> transformation, Bitmap firstFrame) {
        String errorString = NativeBridge.getString(2137);
        // Both arguments must be non-null and share one error message. The transform is applied on
        // top of the existing request options.
        MediaSessionCompat.checkNotNull(transformation, errorString);
        MediaSessionCompat.checkNotNull(firstFrame, errorString);
        this.firstFrame = firstFrame;
        requestBuilder = requestBuilder.apply(new RecursiveModel()
                .transform(transformation));
    }

    public void subscribe(FrameListener listener) {
        if (recycled) {
            throw new IllegalStateException(NativeBridge.getString(2139));
        }
        // Adding the same listener twice is rejected rather than ignored.
        if (callbacks.contains(listener)) {
            throw new IllegalStateException(NativeBridge.getString(2138));
        }
        boolean wasEmpty = callbacks.isEmpty();
        callbacks.add(listener);
        // Only the first listener, added while stopped, starts the loop; later listeners join
        // playback already running.
        if (wasEmpty && !started) {
            started = true;
            recycled = false;
            loadNextFrame();
        }
    }

    public void unsubscribe(FrameListener listener) {
        callbacks.remove(listener);
        if (callbacks.isEmpty()) {
            // Stops the loop at its next loadNextFrame check; a frame already loading gets parked
            // in pendingFrame.
            started = false;
        }
    }

    public ByteBuffer getBuffer() {
        return frameSource.getData().asReadOnlyBuffer();
    }

    public Bitmap getCurrentFrame() {
        return displayedFrame != null ? displayedFrame.getResource() : firstFrame;
    }

    public int getFrameIndex() {
        // Returns -1 until a decoded frame has been displayed, even though firstFrame may be
        // shown.
        return displayedFrame != null ? displayedFrame.index : -1;
    }

    public Bitmap getFirstFrame() {
        return firstFrame;
    }

    public int getFrameCount() {
        return frameSource.getFrameCount();
    }


    public interface FrameListener {
        void onFrameChanged();
    }

    static class DelayTarget extends SizedTarget {

        public final int index;
        private final Handler handler;
        private final long targetTime;
        private Bitmap resource;

        public DelayTarget(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        public Bitmap getResource() {
            return resource;
        }

        @Override
        public void onResourceReady(Object resource, Transition transition) {
            this.resource = (Bitmap) resource;
            Message msg = handler.obtainMessage(1, this);
            handler.sendMessageAtTime(msg, targetTime);
        }
    }

    private class FrameHandlerCallback implements Handler.Callback {
        public FrameHandlerCallback() {
        }

        @Override
        public boolean handleMessage(Message msg) {
            // Message 1 delivers a due frame and message 2 releases a frame's Glide request; only
            // message 1 returns true.
            if (msg.what == 1) {
                DelayTarget target = (DelayTarget) msg.obj;
                onFrameReady(target);
                return true;
            } else if (msg.what == 2) {
                DelayTarget target2 = (DelayTarget) msg.obj;
                requestManager.clear(target2);
            }
            return false;
        }
    }
}
