/*
 * Opens an Android camera, sends its NV21 preview frames into a pool of four reusable buffers, and
 * passes the newest frame to a detector on a separate thread. CameraSourceBuilder sets facing,
 * requested size, rate and focus, then build creates the FrameProcessor. start opens and
 * configures the camera through openCamera, attaches the preview to a SurfaceHolder and launches
 * the processing thread. The camera callback hands each filled buffer to
 * FrameProcessor.receiveFrame, and run takes it, gives it to the detector and queues the buffer
 * back to the camera. Camera and thread changes happen under lock, while the hand-off of frames
 * uses frameLock.
 */
package com.ralvivia.frejaeid.services.camera.qrCodeScannerGoogleImpl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.SystemClock;
import android.util.Pair;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core2.a32;
import app.core2.b32;
import com.google.android.gms.common.images.Size;

import static app.core.NativeBridge.___78;

/**
 * Manages the camera in conjunction with an underlying detector. This receives preview frames
 * from the camera and sends those frames to the detector as fast as it is able.
 */
public class CameraSource {
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Desired frames per second; selectPreviewFpsRange multiplies it by 1000 to match the units of
     * the camera's fps ranges.
     */
    private float fps = 30.0f;
    /**
     * Target preview size; openCamera picks the supported preview size whose width and height
     * differ least, summed, from these values.
     */
    private int requestedWidth = 1024;
    private int requestedHeight = 768;
    /**
     * Null leaves the camera's default; openCamera overwrites both fields with the mode read back
     * from the applied parameters.
     */
    private String focusMode = null;
    private String flashMode = null;

    private Context context;
    /**
     * Guards camera, processingThread and callbackBuffers across start, stop and release.
     */
    private final Object lock = new Object();
    private Camera camera;
    /**
     * Written by openCamera and read by the processing thread for every frame it builds.
     */
    private int quarterTurns;

    /**
     * Keyed by array identity, because Java arrays do not override equals or hashCode, so only the
     * exact arrays created by createCallbackBuffer match; receiveFrame ignores any array not found
     * here.
     */
    private Map<byte[], ByteBuffer> callbackBuffers = new HashMap<byte[], ByteBuffer>();
    private FrameProcessor frameProcessor;
    private Thread processingThread;

    /**
     * Instances are created only through CameraSourceBuilder, which fills these fields directly.
     */
    private CameraSource() {}

    /**
     * Stops the camera and releases the resources of the camera and underlying detector.
     */
    public void stop() {
        synchronized (lock) {
            release();
            // Besides what release does, calls frameProcessor.release, which calls detector.d()
            // and then drops the detector reference.
            frameProcessor.release();
        }
    }

    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        synchronized (lock) {
            // A second start while the camera is open returns the same instance without reopening
            // anything.
            if (camera != null) {
                return this;
            }

            // openCamera throws a RuntimeException when no camera, preview size or fps range fits;
            // setPreviewDisplay can throw the declared IOException.
            camera = openCamera();
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();

            // A new Thread is made on each start because a Thread cannot be started twice, and
            // running is set true before start because an earlier release set it false, which
            // would make run return at once.
            processingThread = new Thread(frameProcessor);
            frameProcessor.setRunning(true);

            processingThread.start();
        }
        return this;
    }

    /**
     * Stops the camera and releases the resources of the camera.
     */
    public void release() {
        synchronized (lock) {
            // Clearing running first wakes run through notifyAll so that it returns, which lets
            // the join below finish.
            frameProcessor.setRunning(false);

            if (processingThread != null) {
                try {
                    processingThread.join();
                } catch (InterruptedException e) {
                    // Don't care here
                } finally {
                    // The thread reference is dropped even when the join is interrupted.
                    processingThread = null;
                }
            }
            // After clearing, receiveFrame drops any frame the camera still delivers, because its
            // array is no longer a key.
            callbackBuffers.clear();
            if (camera != null) {
                camera.stopPreview();
                // The callback is detached before release so no further frames reach receiveFrame.
                camera.setPreviewCallbackWithBuffer(null);
                try {
                    camera.setPreviewTexture(null);
                } catch (Exception e) {
                    String message = ___78(21158) + e;
                }
                camera.release();
                camera = null;
            }
        }
    }

    @SuppressLint("InlinedApi")
    private Camera openCamera() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int reqFacing = facing;

        int cameraId = -1;
        // Takes the first camera whose facing matches the requested one; -1 remains when none
        // matches.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == reqFacing) {
                cameraId = i;
                break;
            }
        }
        if (cameraId == -1) {
            throw new RuntimeException(___78(21156));
        }

        Camera camera;
        camera = Camera.open(cameraId);
        // Any RuntimeException while configuring releases the opened camera before rethrowing, so
        // a failed open never keeps the device.
        try {

        int reqPreviewWidth = requestedWidth;
        int reqPreviewHeight = requestedHeight;

        Camera.Parameters parameters = camera.getParameters();

        Size pictureSize;
        // Select a preview size that is closest to the requested resolution.
        {
            List<Camera.Size> previewSizeList = parameters.getSupportedPreviewSizes();
            List<Camera.Size> pictureSizeList = parameters.getSupportedPictureSizes();

            ArrayList<ResolutionPair> validPreviewSizes = new ArrayList<ResolutionPair>();

            for (Camera.Size previewSize : previewSizeList) {
                float previewAspectRatio = (float) previewSize.width / previewSize.height;

                // Pair each preview size with the first picture size of the same aspect ratio.
                for (Camera.Size pictureSize1 : pictureSizeList) {
                    float pictureAspectRatio = (float) pictureSize1.width / pictureSize1.height;
                    // The 0.01 tolerance absorbs rounding of the width/height ratio: a 1280x720
                    // preview (1.778) pairs with a 1920x1080 picture (1.778) but not with a 4:3
                    // one (1.333).
                    if (Math.abs(previewAspectRatio - pictureAspectRatio) < 0.01f) {
                        validPreviewSizes.add(new ResolutionPair(previewSize, pictureSize1));
                        break;
                    }
                }
            }

            // If there are no picture sizes with the same aspect ratio as any preview sizes, allow
            // all of the preview sizes.
            if (validPreviewSizes.size() == 0) {
                // Fallback pairs carry a null picture size, so no picture size is set later.
                for (Camera.Size previewSize : previewSizeList) {
                    validPreviewSizes.add(new ResolutionPair(previewSize, null));
                }
            }

            // Select the size that fits closest to the desired resolution.
            int minDiff = Integer.MAX_VALUE;
            ResolutionPair bestSize = null;
            for (ResolutionPair size : validPreviewSizes) {
                Size previewSize = size.getPreviewSize();
                // With the default 1024x768 request, 1280x720 scores 256+48=304 and 960x720 scores
                // 64+48=112, so 960x720 wins; the strict comparison keeps the earlier size on a
                // tie.
                int diff = Math.abs(previewSize.getWidth() - reqPreviewWidth) +
                        Math.abs(previewSize.getHeight() - reqPreviewHeight);

                if (diff < minDiff) {
                    bestSize = size;
                    minDiff = diff;
                }
            }

            // bestSize stays null only when the camera reports no preview sizes at all.
            if (bestSize == null) {
                throw new RuntimeException(___78(21155));
            } else {
                pictureSize = bestSize.getPictureSize();
                this.previewSize = bestSize.getPreviewSize();
            }
        }
        Pair<Integer, Integer> previewFpsRange = selectPreviewFpsRange(camera, fps);
        if (previewFpsRange == null) {
            throw new RuntimeException(___78(21154));
        }

        // Nastavíme Camera Parametre.
        Camera.Parameters parameters1 = camera.getParameters();
        if (pictureSize != null) {
            parameters1.setPictureSize(pictureSize.getWidth(), pictureSize.getHeight());
        }
        parameters1.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());
        parameters1.setPreviewFpsRange(
                previewFpsRange.first, previewFpsRange.second);
        // NV21 has to match the 12 bits per pixel used in createCallbackBuffer and the format
        // handed on in run.
        parameters1.setPreviewFormat(ImageFormat.NV21);

        WindowManager systemService = (WindowManager) context.getSystemService(___78(21153));
        int rotation = systemService.getDefaultDisplay().getRotation();

        // Any other rotation value leaves the angle at 0.
        int angle = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                angle = 0;
                break;
            case Surface.ROTATION_90:
                angle = 90;
                break;
            case Surface.ROTATION_180:
                angle = 180;
                break;
            case Surface.ROTATION_270:
                angle = 270;
                break;
            default:
                break;
        }

        Camera.CameraInfo cameraInfo1 = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo1);
        int realAngle;
        int displayAngle;
        if (cameraInfo1.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // For a front camera with orientation 270 and display angle 0, realAngle is 270 and
            // displayAngle is (360-270)%360=90, undoing the mirror.
            realAngle = (cameraInfo1.orientation + angle) % 360;
            // The front camera preview is mirrored.
            displayAngle = (360 - realAngle) % 360;
        } else {
            // For a back camera with orientation 90: display angle 0 gives 90 (quarterTurns 1),
            // and display angle 270 gives (360+90-270)%360=180 (quarterTurns 2).
            realAngle = (360 + cameraInfo1.orientation - angle) % 360;
            displayAngle = realAngle;
        }
        // Frame rotation handed to the detector, in quarter turns.
        quarterTurns = (realAngle / 90);

        // The display orientation rotates the on-screen preview, while setRotation sets the
        // rotation for captured pictures.
        camera.setDisplayOrientation(displayAngle);
        parameters1.setRotation(realAngle);

        // A requested mode is applied only if the camera supports it; reading it back afterwards
        // leaves focusMode holding the mode actually in use.
        if (focusMode != null) {
            if (parameters1.getSupportedFocusModes().contains(
                    focusMode)) {
                parameters1.setFocusMode(focusMode);
            }
        }
        focusMode = parameters1.getFocusMode();

        if (flashMode != null) {
            // getSupportedFlashModes returns null on cameras without flash, so it is checked
            // before contains.
            if (parameters1.getSupportedFlashModes() != null) {
                if (parameters1.getSupportedFlashModes().contains(
                        flashMode)) {
                    parameters1.setFlashMode(flashMode);
                }
            }
        }
        flashMode = parameters1.getFlashMode();

        camera.setParameters(parameters1);

        // With the buffered callback, frames are delivered only into buffers queued with
        // addCallbackBuffer; four buffers let the camera keep filling one while one is pending and
        // another is with the detector.
        camera.setPreviewCallbackWithBuffer(new PreviewFrameCallback());

        camera.addCallbackBuffer(createCallbackBuffer(previewSize));
        camera.addCallbackBuffer(createCallbackBuffer(previewSize));
        camera.addCallbackBuffer(createCallbackBuffer(previewSize));
        camera.addCallbackBuffer(createCallbackBuffer(previewSize));

        return camera;
        } catch (RuntimeException e) {
            camera.release();
            throw e;
        }
    }

    private static Pair<Integer, Integer> selectPreviewFpsRange(Camera camera, float continuousDesiredFps) {
        final int kOneThousand = 1000;
        // Android fps ranges are in thousandths of a frame per second. For 30 fps the target is
        // 30000: a range [15000,30000] scores 15000+0 and [30000,30000] scores 0, so the latter is
        // chosen. An empty list gives null.
        int desiredPreviewFps = (int) (continuousDesiredFps * kOneThousand);

        int[] selectedFpsRange = null;
        int minDiff = Integer.MAX_VALUE;
        List<int[]> previewFpsRangeList = camera.getParameters().getSupportedPreviewFpsRange();
        for (int[] range : previewFpsRangeList) {
            int deltaMin = desiredPreviewFps - range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX];
            int deltaMax = desiredPreviewFps - range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX];
            int diff = Math.abs(deltaMin) + Math.abs(deltaMax);
            if (diff < minDiff) {
                selectedFpsRange = range;
                minDiff = diff;
            }
        }
        if (selectedFpsRange != null) {
            return new Pair<Integer, Integer>(selectedFpsRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
                    selectedFpsRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
        } else {
            return null;
        }
    }

    private class PreviewFrameCallback implements Camera.PreviewCallback {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            frameProcessor.receiveFrame(data, camera);
        }
    }

    private byte[] createCallbackBuffer(Size dimensions) {
        int bpp = ImageFormat.getBitsPerPixel(ImageFormat.NV21);
        // NV21 uses 12 bits per pixel, so a 960x720 preview needs 12*691200/8 = 1036800 bytes,
        // plus one extra.
        int sizeInBytes = (int) Math.ceil(bpp * dimensions.getHeight() * dimensions.getWidth() / 8.0) + 1;
        byte[] buffer = new byte[sizeInBytes];
        ByteBuffer bb = ByteBuffer.wrap(buffer);
        // The map key must be the very array the camera later returns, so the wrapper has to be
        // backed by that same array.
        if (bb.hasArray() && (bb.array() == buffer)) {
            callbackBuffers.put(buffer, bb);
            return buffer;
        }
        throw new IllegalStateException(___78(21157));
    }

    /**
     * Set by openCamera and read by run to give every frame its width and height.
     */
    private Size previewSize;

    private class FrameProcessor implements Runnable {
        private final Object frameLock = new Object();

        /**
         * Set when the processor is constructed; frame times are milliseconds since then.
         */
        private long startTime = SystemClock.elapsedRealtime();
        private long frameTimeMillis;
        private int frameCount = 0;
        /**
         * Holds at most one frame waiting for the detector; a newer frame replaces it.
         */
        private ByteBuffer pendingFrame;
        private a32<?> detector;
        private boolean running = true;

        public FrameProcessor(a32<?> detect) {
            detector = detect;
        }

        @SuppressLint("Assert")
        public void release() {
            detector.d();
            detector = null;
        }

        public void setRunning(boolean running) {
            synchronized (frameLock) {
                this.running = running;
                frameLock.notifyAll();
            }
        }

        /**
         * Runs on the camera callback thread. A frame still pending was never processed, so its
         * buffer goes straight back to the camera and only the newest frame is kept.
         */
        public void receiveFrame(byte[] data, Camera camera) {
            synchronized (frameLock) {
                if (pendingFrame != null) {
                    camera.addCallbackBuffer(pendingFrame.array());
                    pendingFrame = null;
                }

                // Arrays that are not in callbackBuffers, such as those arriving after release
                // cleared it, are dropped without being queued again.
                if (!callbackBuffers.containsKey(data)) {
                    return;
                }
                frameTimeMillis = SystemClock.elapsedRealtime() - startTime;
                frameCount++;
                pendingFrame = callbackBuffers.get(data);
                frameLock.notifyAll();
            }
        }

        @Override
        public void run() {
            b32 outputFrame;
            ByteBuffer data;

            while (true) {
                synchronized (frameLock) {
                    // The loop re-checks the condition after each wakeup; an interrupt ends the
                    // thread.
                    while (running && (pendingFrame == null)) {
                        try {
                            frameLock.wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }

                    // Once running is false the thread returns, even if a frame is still pending.
                    if (!running) {
                        return;
                    }

                    // Fills a b32.a with the pending buffer, the preview dimensions, NV21, the
                    // frame count, the timestamp and quarterTurns, and calls a() to get
                    // outputFrame.
                    b32.a frameBuilder = new b32.a();
                    frameBuilder.d(pendingFrame,
                            previewSize.getWidth(),
                            previewSize.getHeight(),
                            ImageFormat.NV21);
                    frameBuilder.c(frameCount);
                    frameBuilder.g(frameTimeMillis);
                    frameBuilder.f(quarterTurns);
                    outputFrame = frameBuilder.a();
                    data = pendingFrame;

                    // Clearing pendingFrame here stops receiveFrame from also returning this
                    // buffer to the camera, so it is never queued twice.
                    pendingFrame = null;
                }

                // The detector runs outside frameLock, so receiveFrame can take new frames in the
                // meantime.
                try {
                    detector.c(outputFrame);
                } catch (Throwable t) {
                    // Detector failures are ignored; the buffer is still returned to the camera.
                } finally {
                    // Returning the buffer in finally keeps the pool at four buffers whatever the
                    // detector does.
                    camera.addCallbackBuffer(data.array());
                }
            }
        }
    }

    /**
     * Copies camera sizes into Size objects; pictureSize stays null when it is paired with no
     * picture size.
     */
    private static class ResolutionPair {

        private Size previewSize;
        private Size pictureSize;

        public ResolutionPair(Camera.Size previewSize, Camera.Size pictureSize) {
            this.previewSize = new Size(previewSize.width, previewSize.height);
            if (pictureSize != null) {
                this.pictureSize = new Size(pictureSize.width, pictureSize.height);
            }
        }

        public Size getPreviewSize() {
            return previewSize;
        }

        public Size getPictureSize() {
            return pictureSize;
        }
    }

    public static class CameraSourceBuilder {

        private final a32<?> detector;
        /**
         * The CameraSource is created right away and configured field by field as setters are
         * called.
         */
        private CameraSource camera = new CameraSource();

        public CameraSourceBuilder(Context context, a32<?> detector) {
            if (context == null) {
                throw new IllegalArgumentException(___78(8325));
            }

            this.detector = detector;
            camera.context = context;
        }

        public CameraSourceBuilder setRequestedSize(int width, int height) {
            // Width and height must each lie in 1..1000000.
            if ((width <= 0) || (width > 1000000) || (height <= 0) || (height > 1000000)) {
                throw new IllegalArgumentException(___78(8328) +
                        width + ___78(8329) + height);
            }
            camera.requestedWidth = width;
            camera.requestedHeight = height;
            return this;
        }

        /**
         * Sets the camera to use, either {@link Camera.CameraInfo#CAMERA_FACING_BACK} or
         * {@link Camera.CameraInfo#CAMERA_FACING_FRONT}.
         *
         * @return The same builder instance.
         */
        public CameraSourceBuilder setFacing(int facing) {
            if ((facing != Camera.CameraInfo.CAMERA_FACING_BACK) && (facing != Camera.CameraInfo.CAMERA_FACING_FRONT)) {
                throw new IllegalArgumentException(___78(8326) + facing);
            }
            camera.facing = facing;
            return this;
        }

        /**
         * Sets the desired frame rate in frames per second.  The desired rate is not guaranteed.
         *
         * @return The same builder instance.
         */
        public CameraSourceBuilder setFps(float fps) {
            if (fps <= 0) {
                throw new IllegalArgumentException(___78(8327) + fps);
            }
            camera.fps = fps;
            return this;
        }

        /**
         * Sets the focus mode.
         *
         * @param mode the focus mode, one of: {@link Camera.Parameters#FOCUS_MODE_AUTO},
         *             {@link Camera.Parameters#FOCUS_MODE_CONTINUOUS_PICTURE},
         *             {@link Camera.Parameters#FOCUS_MODE_CONTINUOUS_VIDEO},
         *             {@link Camera.Parameters#FOCUS_MODE_EDOF},
         *             {@link Camera.Parameters#FOCUS_MODE_FIXED},
         *             {@link Camera.Parameters#FOCUS_MODE_INFINITY},
         *             {@link Camera.Parameters#FOCUS_MODE_MACRO}.
         * @return The same builder instance.
         */
        public CameraSourceBuilder setFocusMode(String mode) {
            camera.focusMode = mode;
            return this;
        }

        /**
         * Creates a camera source using the supplied configuration.
         */
        public CameraSource build() {
            // start and stop both use frameProcessor, so build must run before either of them.
            camera.frameProcessor = camera.new FrameProcessor(detector);
            return camera;
        }
    }
}
