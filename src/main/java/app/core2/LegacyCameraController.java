/*
 * Drives an android.hardware.Camera from picking and opening a device, through a buffered preview
 * and still pictures, to teardown, and also handles flash, zoom, rotation and focus areas. Nearly
 * every camera operation is posted to the shared executor from ExecutorProvider, so the camera,
 * frameProcessor, frameQueue and previewSize fields are mostly changed inside those tasks. Other
 * calls read running and state, which are volatile, and stopped, which is atomic. j() must come
 * first: it opens the camera, builds the size selector and then calls startPreview. l() stops the
 * preview and releases the camera, and f() clears the remaining references exactly once. The
 * public static accessors let the anonymous classes, ForwardingListener and PendingHandlerTask
 * reach private fields.
 */
package app.core2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Looper;

import app.core.NativeBridge;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("NewApi")
public final class LegacyCameraController implements com.microblink.hardware.camera.g {
    /**
     * Set by openCamera to the facing it actually opened. It is null before that and after f(),
     * and it decides the front flag passed to i.d.
     */
    private com.microblink.hardware.camera.d facing = null;
    /**
     * Receives the result of the takePicture call made in g(). On success it stops the preview,
     * wraps the picture bytes in a PictureFrame, restarts the preview and, after a delay, hands
     * the frame to callbacks.s.
     */
    private final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        // Still pictures are numbered from 3000000 while preview frames count up from 0, so the
        // two ranges do not overlap until three million preview frames have passed.
        private long frameCounter = 3000000L;

        @Override
        public final void onPictureTaken(byte[] data, Camera camera) {
            // With no picture data the preview is left as it was, and state goes back to 1 so that
            // g() accepts another request.
            if (data == null) {
                LegacyCameraController.setState(LegacyCameraController.this, 1);
                return;
            }

            // running is cleared before stopPreview, so for now the focus controller's
            // isPreviewing and g() both see the preview as stopped.
            LegacyCameraController.setPreviewing(LegacyCameraController.this, false);
            LegacyCameraController.getCamera(LegacyCameraController.this).stopPreview();

            // The frame's size comes from the camera's picture-size parameter, not from
            // previewSize, because a still picture can have different dimensions.
            final Camera.Size pictureSize = camera.getParameters().getPictureSize();
            final PictureFrame frame = new PictureFrame(pictureSize.width, pictureSize.height);
            frame.stillImage = true;
            frame.mirrored = false;
            frame.buffer = data;
            frame.frameIndex = frameCounter++;

            try {
                // The buffered preview callback is installed again before startPreview, so preview
                // frames keep flowing into previewCallback once the preview restarts.
                LegacyCameraController.getCamera(LegacyCameraController.this).setPreviewCallbackWithBuffer(LegacyCameraController.getPreviewCallback(LegacyCameraController.this));
                LegacyCameraController.getCamera(LegacyCameraController.this).startPreview();

                // The delay is sizeSelector.previousIndex, the same value startPreview waits
                // before notifying the view. Until this task runs, running stays false and state
                // stays 2, so g() refuses a new picture.
                LegacyCameraController.getPreviewExecutor(LegacyCameraController.this).b(new Runnable() {
                    @Override
                    public final void run() {
                        FrameProcessor processor = LegacyCameraController.getProcessor(LegacyCameraController.this);
                        if (processor != null) {
                            // The processor is paused and then resumed so that it continues
                            // against the restarted preview.
                            processor.pause();
                            processor.resume();
                        }

                        LegacyCameraController.setPreviewing(LegacyCameraController.this, true);
                        LegacyCameraController.setState(LegacyCameraController.this, 1);
                        if (LegacyCameraController.getCallbacks(LegacyCameraController.this) != null) {
                            // callbacks.s gets the still frame, and frame.release() follows it
                            // directly in the same task.
                            LegacyCameraController.getCallbacks(LegacyCameraController.this).s(frame);
                        }
                        frame.release();
                    }
                }, LegacyCameraController.getSizeSelector(LegacyCameraController.this).previousIndex);
            } catch (RuntimeException ex) {
                // When restarting the preview throws, the exception only goes to e.c. The delayed
                // task is never posted, so running stays false and state stays 2.
                com.microblink.util.e.c(this, ex, NativeBridge.getString(19230));
            }
        }
    };
    /**
     * Receives each preview buffer from the camera. It matches the buffer back to its pool entry,
     * stamps the entry with a sequence number, a mirror flag and a busy flag, and then passes it
     * on or releases it.
     */
    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        private long frameCounter = 0L;
        @Override
        public final void onPreviewFrame(byte[] data, Camera camera) {
            NativeFrameTask frameBuffer;
            // frameQueue exists only between a successful startPreview and f(), so a frame that
            // arrives outside that window is dropped after the call to e.f.
            if (LegacyCameraController.getFrameQueue(LegacyCameraController.this) == null) {
                com.microblink.util.e.f(LegacyCameraController.this, NativeBridge.getString(19028));
                return;
            }
            // The pool is asked first for the entry that already owns this byte array. Only when
            // there is no such entry is a fresh one acquired and the array attached to it.
            frameBuffer = LegacyCameraController.getFrameQueue(LegacyCameraController.this).findFrame(data);
            if (frameBuffer == null) {
                NativeFrameTask acquired = LegacyCameraController.getFrameQueue(LegacyCameraController.this).acquire();
                acquired.buffer = data;
                frameBuffer = acquired;
            }
            frameBuffer.frameIndex = frameCounter++;
            // Mirroring is read from the preview view for every frame. busy is true while the
            // frame processor reports focus busy.
            frameBuffer.mirrored = LegacyCameraController.getHandler(LegacyCameraController.this).isMirrored();
            frameBuffer.busy = isBusyFlag();
            // A frame goes to callbacks.f only when callbacks.g() returns true. Otherwise it is
            // released straight away instead of being held.
            if (LegacyCameraController.getCallbacks(LegacyCameraController.this) != null && LegacyCameraController.getCallbacks(LegacyCameraController.this).g()) {
                LegacyCameraController.getCallbacks(LegacyCameraController.this).f(frameBuffer);
            } else {
                frameBuffer.release();
            }
        }
    };
    /**
     * This is the only open Camera handle. It is null before j() succeeds and after a failed start
     * or stopPreviewInternal.
     */
    private Camera camera = null;
    /**
     * state is 2 from g() posting takePicture until pictureCallback resets it, and 1 otherwise.
     * g() checks it to refuse overlapping captures.
     */
    private volatile int state;
    private com.microblink.hardware.a hardwareInfo;
    private com.microblink.hardware.camera.k callbacks;
    private CameraPreviewView handler;
    private CameraFactory startCallback;
    private com.microblink.hardware.camera.e cameraSettings;
    private com.microblink.util.d executor;
    private FocusController2 controller;
    private PreviewSizeSelector sizeSelector;
    private FrameBufferPool frameQueue;
    private Camera.Size previewSize;
    private com.microblink.hardware.camera.g.a callback;
    /**
     * running is true only between a successful camera.startPreview and a later stop or picture.
     * startPreview returns early while it is set.
     */
    private volatile boolean running;
    /**
     * rotation holds the last value given to applyRotation. j() applies it to a newly opened
     * camera when it is not 0.
     */
    private int rotation;
    /**
     * sensorOrientation is -1 until openCamera copies the chosen camera's orientation, and j() may
     * change a 0 to 90 or 270.
     */
    private int sensorOrientation;
    /**
     * stopped is set once by f(). While it is set, start failures are not passed to callback.b,
     * and stopPreviewInternal skips callback.a.
     */
    private AtomicBoolean stopped;
    /**
     * started pairs j() with l(). A second j() is ignored until l() clears the flag.
     */
    private boolean started;
    /**
     * stopping is true from a call to l() until its executor task finishes, and queueFrameBuffer
     * ignores returned buffers during that time.
     */
    private boolean stopping;
    /**
     * focusResult holds processor.isSupported() from the last start. It is null when no preview
     * has started, and n() returns it as it is.
     */
    private Boolean focusResult;
    /**
     * previewStarted holds whether the open camera supports flash, recorded after the preview
     * starts. k() and p() treat null as unsupported.
     */
    private Boolean previewStarted;
    private CameraStateListener frameListener;
    private CameraStateListener stateListener;
    private FrameProcessor frameProcessor;

    public LegacyCameraController(Context context, CameraPreviewView handler, CameraFactory callback, com.microblink.hardware.camera.k callbacks, com.microblink.hardware.camera.e settings) {
        this.camera = null;
        this.handler = null;
        this.callbacks = null;
        this.sizeSelector = null;
        this.running = false;
        this.frameQueue = null;
        this.cameraSettings = null;
        this.frameListener = null;
        this.focusResult = null;
        this.stopping = false;
        this.frameProcessor = null;
        this.startCallback = null;
        this.previewSize = null;
        this.facing = null;
        this.rotation = 0;
        this.stopped = new AtomicBoolean(false);
        this.previewStarted = null;
        this.sensorOrientation = -1;
        this.started = false;
        // state starts at 1 so that the first g() after the preview starts can take a picture.
        this.state = 1;
        this.handler = handler;
        this.hardwareInfo = com.microblink.hardware.a.s(context);
        // The hardware check runs before any argument is null-checked, so an unsupported device
        // gets IllegalArgumentException even when the arguments are null.
        if (!this.hardwareInfo.p()) {
            throw new IllegalArgumentException(NativeBridge.getString(23748));
        }
        this.callbacks = callbacks;
        this.cameraSettings = settings;
        this.startCallback = callback;
        // A null view or factory throws NullPointerException, and so does a null callbacks
        // argument. Null settings are replaced with a default e instance.
        if (this.handler == null || callback == null) {
            throw new NullPointerException(NativeBridge.getString(23747));
        } else if (callbacks == null) {
            throw new NullPointerException(NativeBridge.getString(23746));
        } else {
            if (settings == null) {
                settings = new com.microblink.hardware.camera.e();
                this.cameraSettings = settings;
            }
            // The view's start and stop events are routed through ForwardingListener. It forwards
            // them to the frame processor and to both listeners.
            this.handler.setStateListener(new ForwardingListener());
            this.stateListener = settings.r();
            this.executor = ExecutorProvider.INSTANCE.getSharedExecutor();
            // The focus controller reads running and stopped through this condition, and it can
            // restart the preview through startPreview without holding a reference to the
            // controller.
            this.controller = new FocusController2(this.hardwareInfo, this.executor, new FocusController2.AutoFocusCondition() {
                public final boolean isPreviewing() {
                    return LegacyCameraController.isPreviewing(LegacyCameraController.this);
                }

                public final boolean isStopped() {
                    return LegacyCameraController.this.stopped.get();
                }

                public final void openAndStartPreview() {
                    LegacyCameraController.startPreview(LegacyCameraController.this);
                }
            });
        }
    }

    /**
     * These static accessors let the anonymous classes and PendingHandlerTask read and write
     * private fields. Each setter returns the value it stored, and each clear* method returns
     * null.
     */
    public static Camera getCamera(LegacyCameraController instance) {
        return instance.camera;
    }

    public static int setState(LegacyCameraController instance, int state) {
        instance.state = state;
        return state;
    }

    public static com.microblink.hardware.a getHardwareInfo(LegacyCameraController instance) {
        return instance.hardwareInfo;
    }

    public static Camera.Size clearPreviewSize(LegacyCameraController instance) {
        instance.previewSize = null;
        return null;
    }

    public static AtomicBoolean getStopped(LegacyCameraController instance) {
        return instance.stopped;
    }

    public static int getSensorOrientation(LegacyCameraController instance) {
        return instance.sensorOrientation;
    }

    public static com.microblink.hardware.camera.e clearCameraSettings(LegacyCameraController instance) {
        instance.cameraSettings = null;
        return null;
    }

    public static CameraStateListener clearFrameListener(LegacyCameraController instance) {
        instance.frameListener = null;
        return null;
    }

    public static com.microblink.hardware.a clearHardwareInfo(LegacyCameraController instance) {
        instance.hardwareInfo = null;
        return null;
    }

    public static int getState(LegacyCameraController instance) {
        return instance.state;
    }

    public static FrameBufferPool getFrameQueue(LegacyCameraController instance) {
        return instance.frameQueue;
    }

    // Per facing, the first camera found is kept unless a later one of the same facing is usable and it is not.
    public static Camera openCamera(LegacyCameraController instance, com.microblink.hardware.camera.d cameraFacing) {
        // Only the first camera kept for each facing is opened at the end. The others are opened
        // and released only to test whether they are usable.
        com.microblink.hardware.camera.d backFacing = com.microblink.hardware.camera.d.CAMERA_BACKFACE;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        int backCameraId = -1;
        int frontCameraId = -1;
        int backOrientation = -1;
        boolean frontUsable = false;
        int frontOrientation = -1;
        boolean backUsable = false;
        for (int cameraId = 0; cameraId < numberOfCameras; cameraId++) {
            Camera.getCameraInfo(cameraId, cameraInfo);
            // In Camera.CameraInfo, facing 1 means front and 0 means back. Cameras reporting any
            // other value are never picked.
            if (cameraInfo.facing == 1) {
                if (frontCameraId == -1) {
                    frontOrientation = cameraInfo.orientation;
                    // The first front camera is kept even if it is not usable. A later front
                    // camera replaces it only when the kept one is unusable and the later one is
                    // usable.
                    frontUsable = isCameraUsable(cameraId);
                    frontCameraId = cameraId;
                } else if (!frontUsable) {
                    if (isCameraUsable(cameraId)) {
                        frontOrientation = cameraInfo.orientation;
                        frontCameraId = cameraId;
                        frontUsable = true;
                    }
                } else {
                    // Once a usable front camera is kept, each further front camera is only
                    // reported to e.f together with the kept id.
                    com.microblink.util.e.f(instance, NativeBridge.getString(23749), Integer.valueOf(frontCameraId));
                }
            } else if (cameraInfo.facing == 0) {
                // The back cameras follow the same rule as the front ones. For example, if back
                // camera 0 is unusable and back camera 2 is usable, backCameraId ends at 2 with
                // camera 2's orientation.
                if (backCameraId == -1) {
                    backOrientation = cameraInfo.orientation;
                    backUsable = isCameraUsable(cameraId);
                } else {
                    if (backUsable) {
                        com.microblink.util.e.f(instance, NativeBridge.getString(23750), Integer.valueOf(backCameraId));
                        continue;
                    }
                    if (!isCameraUsable(cameraId)) {
                        continue;
                    }
                    backOrientation = cameraInfo.orientation;
                    backUsable = true;
                }
                backCameraId = cameraId;
            }
        }
        // An explicit back or front request fails with a RuntimeException when that facing was not
        // found. Any other request prefers the back camera and falls back to the front one.
        if (cameraFacing == backFacing) {
            if (backCameraId < 0) {
                throw new RuntimeException(NativeBridge.getString(23751));
            }
            instance.facing = backFacing;
            instance.sensorOrientation = backOrientation;
            // Camera.open can throw a RuntimeException, for example when the device is in use. j()
            // catches this and releases the camera.
            return Camera.open(backCameraId);
        } else if (cameraFacing == com.microblink.hardware.camera.d.CAMERA_FRONTFACE) {
            if (frontCameraId < 0) {
                throw new RuntimeException(NativeBridge.getString(23752));
            }
            instance.facing = com.microblink.hardware.camera.d.CAMERA_FRONTFACE;
            instance.sensorOrientation = frontOrientation;
            return Camera.open(frontCameraId);
        } else if (backCameraId >= 0) {
            instance.facing = backFacing;
            instance.sensorOrientation = backOrientation;
            return Camera.open(backCameraId);
        } else if (frontCameraId >= 0) {
            instance.facing = com.microblink.hardware.camera.d.CAMERA_FRONTFACE;
            instance.sensorOrientation = frontOrientation;
            return Camera.open(frontCameraId);
        } else {
            throw new RuntimeException(NativeBridge.getString(23753));
        }
    }

    public static PreviewSizeSelector getSizeSelector(LegacyCameraController instance) {
        return instance.sizeSelector;
    }

    public static PreviewSizeSelector setSizeSelector(LegacyCameraController instance, PreviewSizeSelector sizeSelector) {
        instance.sizeSelector = sizeSelector;
        return sizeSelector;
    }

    /**
     * Sets the listener that ForwardingListener notifies alongside stateListener. f() clears it.
     */
    @Override
    public final void s(CameraStateListener listener) {
        this.frameListener = listener;
    }

    /**
     * Opens the camera, asks CameraParameters whether a focus mode is supported, and releases it.
     * An exception from Camera.open propagates to openCamera's caller.
     */
    private static boolean isCameraUsable(int cameraId) {
        Camera camera = Camera.open(cameraId);
        boolean usable = new CameraParameters(camera).isFocusModeSupported();
        camera.release();
        return usable;
    }

    /**
     * Hands a consumed preview buffer back to the camera with addCallbackBuffer and resumes the
     * frame processor. The work runs inline when the caller is already on the executor's looper
     * and is posted otherwise.
     */
    public final void queueFrameBuffer(final FrameBase buffer) {
        Runnable task = new Runnable() {
            @Override
            public final void run() {
                // Buffers are not returned when no camera is open or l() is stopping it, so a
                // camera that is being released never receives one.
                if (LegacyCameraController.this.camera == null || LegacyCameraController.isStopping(LegacyCameraController.this)) {
                    com.microblink.util.e.f(LegacyCameraController.this, NativeBridge.getString(19005));
                    return;
                }
                // A frame without a byte array still resumes the processor, but nothing is queued
                // to the camera.
                if (buffer.buffer != null) {
                    LegacyCameraController.this.camera.addCallbackBuffer(buffer.buffer);
                }

                FrameProcessor processor = LegacyCameraController.this.frameProcessor;
                if (processor != null) {
                    processor.resume();
                }
            }
        };
        if (this.executor != null) {
            if (Looper.myLooper() == this.executor.c().getLooper()) {
                task.run();
            } else {
                this.executor.a(task);
            }
        }
    }

    @Override
    public final void p(final boolean enabled, final com.microblink.hardware.d callback) {
        Boolean previewStarted = this.previewStarted;
        boolean supported;
        // previewStarted is null before a preview has started and after a stop, and this counts as
        // no flash support.
        if (previewStarted != null) {
            supported = previewStarted;
        } else {
            com.microblink.util.e.b(this, NativeBridge.getString(23768));
            supported = false;
        }
        if (!supported) {
            com.microblink.util.e.b(this, NativeBridge.getString(23769));
            if (callback != null) {
                callback.a(false);
                return;
            }
        } else {
            this.executor.a(new Runnable() {
                @Override
                public final void run() {
                    if (LegacyCameraController.this.camera == null) {
                        com.microblink.util.e.b(LegacyCameraController.this, NativeBridge.getString(19395));
                        if (callback != null) {
                            callback.a(false);
                        }
                    }
                    FrameProcessor processor = LegacyCameraController.getFrameProcessor(LegacyCameraController.this);
                    // This condition amounts to processor != null && isFrameProcessorPaused(), so
                    // a focus run in progress is cancelled before the parameters change.
                    if (!(processor == null || !LegacyCameraController.this.isFrameProcessorPaused() || processor == null)) {
                        processor.cancelFocus();
                    }
                    try {
                        CameraParameters parameters = new CameraParameters(LegacyCameraController.this.camera);
                        if (parameters.setFlash(enabled)) {
                            ErrorReporter.end();
                        } else {
                            ErrorReporter.end();
                            new Exception(NativeBridge.getString(19396));
                        }
                        // The parameters are applied first, and only then does q() start a new
                        // focus run and callback.a(true) report success.
                        parameters.applyTo(LegacyCameraController.this.camera);
                        LegacyCameraController.this.q();
                        if (callback != null) {
                            callback.a(true);
                        }
                    } catch (RuntimeException e) {
                        // A RuntimeException from reading or applying the parameters is reported
                        // as callback.a(false).
                        if (callback != null) {
                            callback.a(false);
                        }
                        ErrorReporter.end();
                    }
                }
            });
        }
    }

    public static int setRotation(LegacyCameraController instance, int rotation) {
        instance.rotation = rotation;
        return rotation;
    }

    public static Camera setCamera(LegacyCameraController instance, Camera camera) {
        instance.camera = camera;
        return camera;
    }

    public static boolean clearStopping(LegacyCameraController instance) {
        instance.stopping = false;
        return false;
    }

    /**
     * The rotation is always stored. It is pushed to the camera only while the preview runs;
     * otherwise j() applies the stored value when it next opens a camera.
     */
    public final void applyRotation(final int rotation) {
        this.rotation = rotation;
        if (this.running) {
            this.executor.a(new Runnable() {
                @Override
                public final void run() {
                    FrameProcessor processor = LegacyCameraController.this.frameProcessor;
                    // An in-flight focus run is cancelled before the orientation values go to i.d.
                    if (processor != null && processor.isFocusBusy()) {
                        processor.cancelFocus();
                    }
                    com.microblink.util.i.d(LegacyCameraController.this.camera, rotation, LegacyCameraController.this.sensorOrientation, LegacyCameraController.this.facing == com.microblink.hardware.camera.d.CAMERA_FRONTFACE);
                    LegacyCameraController.this.rotation = rotation;
                }
            });
        }
    }

    public static FrameProcessor getFrameProcessor(LegacyCameraController instance) {
        return instance.frameProcessor;
    }

    public static com.microblink.hardware.camera.g.a clearCallback(LegacyCameraController instance) {
        instance.callback = null;
        return null;
    }

    public static com.microblink.util.d getExecutor(LegacyCameraController instance) {
        return instance.executor;
    }

    /**
     * The steps run in order. Removing the preview callback first stops frames from arriving,
     * running is cleared before stopPreview, and callback.a is skipped once f() has run.
     * previewSize is kept, so the next start reuses the same size.
     */
    public static void stopPreviewInternal(LegacyCameraController instance) {
        if (instance.camera != null) {
            instance.camera.setPreviewCallbackWithBuffer(null);
            instance.running = false;
            instance.camera.stopPreview();
            if (!instance.stopped.get()) {
                instance.callback.a();
            }
            instance.camera.release();
            instance.camera = null;
            // Clearing these makes k(), p() and n() report no flash support and an unknown focus
            // result until the next preview start.
            instance.previewStarted = null;
            instance.focusResult = null;
        }
    }

    public static int getRotation(LegacyCameraController instance) {
        return instance.rotation;
    }

    @Override
    public final void i(final float zoom) {
        this.executor.a(new Runnable() {
            @Override
            public final void run() {
                if (LegacyCameraController.this.camera != null) {
                    try {
                        CameraParameters cameraParameters = new CameraParameters(LegacyCameraController.this.camera);
                        cameraParameters.setZoomRatio(LegacyCameraController.this.hardwareInfo.q(zoom));
                        cameraParameters.applyTo(LegacyCameraController.this.camera);
                    } catch (RuntimeException ex) {
                        com.microblink.util.e.b(LegacyCameraController.this, NativeBridge.getString(19450), Float.valueOf(zoom));
                    }
                }
            }
        });
    }

    /**
     * Runs on the executor. The preview size is chosen once and reused on later starts until f()
     * clears it. Any failure releases the camera, and reports through callback.b() unless f() ran
     * first.
     */
    public static void startPreview(LegacyCameraController instance) {
        // A second start while the preview is already running is reported to e.f and does nothing
        // else.
        if (instance.running) {
            com.microblink.util.e.f(instance, NativeBridge.getString(23754));
            return;
        }
        try {
            FocusController2 focusController = instance.controller;
            // Without a surface from the focus controller or an open camera, this returns without
            // error. FocusController2 can call openAndStartPreview again later.
            if (!focusController.hasSurface() || instance.running || instance.camera == null) {
                focusController.hasSurface();
                return;
            }
            focusController.applyPreview(instance.camera);
            CameraParameters cameraParameters = new CameraParameters(instance.camera);
            if (instance.previewSize == null) {
                // The size is picked from the view's width and height and the facing. A null
                // result throws c, which the catch below passes to callback.b before releasing the
                // camera.
                instance.previewSize = instance.sizeSelector.getClosestSize(focusController.getViewWidth(), focusController.getViewHeight(), instance.facing);
                if (instance.previewSize == null) {
                    throw new com.microblink.hardware.camera.c(NativeBridge.getString(23755));
                }
                instance.cameraSettings.t();
            }
            // callback.d receives the preview dimensions before any parameter is applied to the
            // camera.
            instance.callback.d(instance.previewSize.width, instance.previewSize.height);
            cameraParameters.setPreviewSize(instance.previewSize);
            cameraParameters.setZoomRatio(instance.hardwareInfo.q(instance.cameraSettings.g()));
            boolean isAutoFocusEnabled = instance.cameraSettings.k();
            // When k() is true and g() returns 0, i(0.2f) is called on the settings. The zoom
            // already put into the parameters used the earlier g() value.
            if (isAutoFocusEnabled && instance.cameraSettings.g() == 0.0f) {
                instance.cameraSettings.i(0.2f);
            }
            FrameProcessor processor;
            String focusMode = isAutoFocusEnabled ? cameraParameters.pickFocusMode() : cameraParameters.pickFocusModeFallback();
            com.microblink.hardware.a hardwareInfo = instance.hardwareInfo;
            com.microblink.hardware.camera.e cameraSettings = instance.cameraSettings;
            com.microblink.hardware.camera.k cameraSettings2 = instance.callbacks;
            // This is a string switch on hashCode followed by equals. Three focus-mode strings
            // give a processor, and any other string leaves processor null.
            switch (focusMode.hashCode()) {
                case 910005312:
                    if (focusMode.equals(NativeBridge.getString(23756))) {
                        processor = new CameraFocusHandler(cameraSettings2, hardwareInfo, isAutoFocusEnabled);
                        break;
                    }
                    processor = null;
                    break;
                case 103652300:
                    if (focusMode.equals(NativeBridge.getString(23757))) {
                        processor = new PreviewProcessor(cameraSettings2, hardwareInfo);
                        break;
                    }
                    processor = null;
                    break;
                case 3005871:
                    if (focusMode.equals(NativeBridge.getString(23758))) {
                        processor = new PreviewProcessor(cameraSettings2, hardwareInfo);
                        break;
                    }
                    processor = null;
                    break;
                default:
                    processor = null;
                    break;
            }
            // An unmatched focus mode throws a when cameraSettings.d() is true, and otherwise
            // falls back to NoOpFrameProcessor, so frameProcessor is never null after this point.
            if (processor == null) {
                com.microblink.util.e.b(null, NativeBridge.getString(23759));
                if (cameraSettings.d()) {
                    throw new com.microblink.hardware.camera.a(NativeBridge.getString(23760));
                }
                processor = new NoOpFrameProcessor();
            }
            instance.focusResult = processor.isSupported();
            // Flash is turned off on every start, so a flash state set earlier through p() does
            // not survive a restart.
            cameraParameters.setFlash(false);
            cameraParameters.setPreferredWhiteBalance();
            cameraParameters.applyExtraParams();
            cameraParameters.enableVideoStabilization();
            cameraParameters.configurePictureOutput();
            // The frame-rate setup depends on Build.MODEL. An exact match uses configureRecording,
            // a substring match uses setPreviewFrameRate30, and every other model uses
            // setPreviewFpsRange30.
            if (NativeBridge.getString(23761).equals(Build.MODEL)) {
                cameraParameters.configureRecording();
            } else if (Build.MODEL.contains(NativeBridge.getString(23762))) {
                cameraParameters.setPreviewFrameRate30();
            } else {
                cameraParameters.setPreviewFpsRange30();
            }
            cameraParameters.toString();
            instance.frameProcessor = processor;
            ErrorReporter.begin();
            instance.frameProcessor.getClass().getSimpleName();
            try {
                cameraParameters.toString();
                // When applyTo fails, the exception and the preview size go to e.c and e.b, and
                // the start continues with whatever parameters the camera already had.
                cameraParameters.applyTo(instance.camera);
            } catch (RuntimeException ex) {
                com.microblink.util.e.c(instance, ex, NativeBridge.getString(23763));
                com.microblink.util.e.b(instance, NativeBridge.getString(23764), Integer.valueOf(instance.previewSize.width), Integer.valueOf(instance.previewSize.height));
            }
            Camera.Size size = instance.previewSize;
            // Each buffer holds width*height*bitsPerPixel/8 bytes. For 1280x720 at 12 bits that is
            // 1382400 bytes. An unknown format, reported as -1, is sized at 24 bits, which gives
            // 2764800 bytes.
            int bitsPerPixel = ImageFormat.getBitsPerPixel(cameraParameters.getParameters().getPreviewFormat());
            if (bitsPerPixel == -1) {
                bitsPerPixel = 24;
            }
            int bufferSize = ((size.height * size.width) * bitsPerPixel) / 8;
            // The buffered callback is registered before the pool hands out buffers, so buffers
            // returned through queueFrameBuffer feed this callback.
            instance.camera.setPreviewCallbackWithBuffer(instance.previewCallback);
            // Single-core devices get one preview buffer, others three.
            int bufferCount = com.microblink.hardware.a.k() == 1 ? 1 : 3;
            // The pool gets the controller itself and cameraSettings.u(), and it holds bufferCount
            // buffers of bufferSize bytes.
            instance.frameQueue = new FrameBufferPool(instance.previewSize.width, instance.previewSize.height, bufferSize, bufferCount, instance, instance.cameraSettings.u());
            NativeFrameTask[] frames = new NativeFrameTask[bufferCount];
            int index;
            // Every entry is acquired before any is released, so bufferCount distinct entries
            // exist at once before each one is returned to the pool.
            for (index = 0; index < bufferCount; index++) {
                frames[index] = instance.frameQueue.acquire();
            }
            for (index = 0; index < bufferCount; index++) {
                frames[index].release();
            }
            processor = instance.frameProcessor;
            if (processor == null) {
                throw new IllegalStateException(NativeBridge.getString(23765));
            }
            // The processor is given the camera and paused before startPreview.
            // ForwardingListener's onStart later resumes focusing.
            processor.setCamera(instance.camera);
            processor.pause();
            instance.camera.startPreview();
            // running is set only after camera.startPreview returns, and the flash capability is
            // recorded from the live camera after that.
            instance.running = true;
            if (instance.camera != null) {
                instance.previewStarted = Boolean.valueOf(new CameraParameters(instance.camera).isFlashSupported());
                ErrorReporter.end();
            }
            // When sizeSelector.previousIndex is positive, PendingHandlerTask tells the view after
            // that delay. Otherwise the view is told at once, and callback.c always comes last.
            int delayMs = instance.sizeSelector.previousIndex;
            if (delayMs > 0) {
                instance.executor.b(new PendingHandlerTask(instance), delayMs);
            } else if (instance.handler != null) {
                instance.handler.onPreviewStarted();
            }
            instance.callback.c();
        } catch (Throwable th) {
            // The camera is released in any case; the failure is reported unless stopped is
            // already set.
            if (!instance.stopped.get()) {
                instance.callback.b(th);
            }
            instance.running = false;
            // After any failure the camera is released and nulled, so the next j() must open it
            // again.
            instance.camera.release();
            instance.camera = null;
        }
    }

    /**
     * Returns true only when a processor exists and its focus is busy. previewCallback stamps this
     * on every preview frame.
     */
    public final boolean isBusyFlag() {
        FrameProcessor processor = this.frameProcessor;
        return processor != null && processor.isFocusBusy();
    }

    public static CameraStateListener getFrameListener(LegacyCameraController instance) {
        return instance.frameListener;
    }

    public static CameraStateListener clearStateListener(LegacyCameraController instance) {
        instance.stateListener = null;
        return null;
    }

    public static CameraFactory clearCameraFactory(LegacyCameraController instance) {
        instance.startCallback = null;
        return null;
    }

    public static FrameProcessor clearFrameProcessor(LegacyCameraController instance) {
        instance.frameProcessor = null;
        return null;
    }

    public static Camera.PictureCallback getPictureCallback(LegacyCameraController instance) {
        return instance.pictureCallback;
    }

    public static com.microblink.hardware.camera.k getCallbacks(LegacyCameraController instance) {
        return instance.callbacks;
    }

    public static boolean isStopping(LegacyCameraController instance) {
        return instance.stopping;
    }

    public static com.microblink.hardware.camera.g.a getCallback(LegacyCameraController instance) {
        return instance.callback;
    }

    @Override
    public final void j(final Context context, final com.microblink.hardware.camera.e settings, com.microblink.hardware.camera.g.a callback) {
        if (this.started) {
            return;
        }
        this.started = true;
        this.callback = callback;
        this.cameraSettings = settings;
        this.executor.a(new Runnable() {
            @Override
            public final void run() {
                try {
                    LegacyCameraController.setCamera(LegacyCameraController.this, LegacyCameraController.openCamera(LegacyCameraController.this, settings.s()));
                    // startCallback must be a DefaultCameraFactory. Any other type throws
                    // ClassCastException, which the catch below releases and reports.
                    LegacyCameraController.setSizeSelector(LegacyCameraController.this, ((DefaultCameraFactory) LegacyCameraController.getStartCallback(LegacyCameraController.this)).createCameraController(context, LegacyCameraController.getCamera(LegacyCameraController.this), settings));
                    LegacyCameraController.getSizeSelector(LegacyCameraController.this);
                    LegacyCameraController.getSensorOrientation(LegacyCameraController.this);
                    // A reported orientation of 0 is replaced with 90 for a back camera and 270
                    // for a front one, so o() is true for such a front camera.
                    if (LegacyCameraController.getSensorOrientation(LegacyCameraController.this) == 0) {
                        if (LegacyCameraController.this.facing == com.microblink.hardware.camera.d.CAMERA_BACKFACE) {
                            LegacyCameraController.setSensorOrientation(LegacyCameraController.this, 90);
                        } else if (LegacyCameraController.this.facing == com.microblink.hardware.camera.d.CAMERA_FRONTFACE) {
                            LegacyCameraController.setSensorOrientation(LegacyCameraController.this, 270);
                        }
                    }
                    // A stored rotation of 0 is not applied here; any other value goes to i.d
                    // together with the sensor orientation and the front flag.
                    if (LegacyCameraController.getRotation(LegacyCameraController.this) != 0) {
                        LegacyCameraController.getRotation(LegacyCameraController.this);
                        com.microblink.util.i.d(LegacyCameraController.this.camera, LegacyCameraController.this.rotation, LegacyCameraController.this.sensorOrientation, LegacyCameraController.this.facing == com.microblink.hardware.camera.d.CAMERA_FRONTFACE);
                    }
                } catch (Throwable th) {
                    if (LegacyCameraController.getCamera(LegacyCameraController.this) != null) {
                        LegacyCameraController.getCamera(LegacyCameraController.this).release();
                        LegacyCameraController.setCamera(LegacyCameraController.this, null);
                    }
                    // Failures are passed to callback.b only while f() has not run, and the task
                    // returns without starting the preview.
                    if (!LegacyCameraController.getStopped(LegacyCameraController.this).get()) {
                        LegacyCameraController.getCallback(LegacyCameraController.this).b(th);
                    }
                    return;
                }
                LegacyCameraController.startPreview(LegacyCameraController.this);
            }
        });
    }

    public static CameraPreviewView clearHandler(LegacyCameraController instance) {
        instance.handler = null;
        return null;
    }

    public static FrameProcessor getProcessor(LegacyCameraController instance) {
        return instance.frameProcessor;
    }

    @Override
    public final boolean k() {
        Boolean previewStarted = this.previewStarted;
        if (previewStarted != null) {
            return previewStarted.booleanValue();
        }
        com.microblink.util.e.b(this, NativeBridge.getString(23767));
        return false;
    }

    public static boolean isPreviewing(LegacyCameraController instance) {
        return instance.running;
    }

    public static boolean setPreviewing(LegacyCameraController instance, boolean previewing) {
        instance.running = previewing;
        return previewing;
    }

    @Override
    public final int m() {
        return this.sensorOrientation;
    }

    public static com.microblink.util.d getPreviewExecutor(LegacyCameraController instance) {
        return instance.executor;
    }

    public static Camera.PreviewCallback getPreviewCallback(LegacyCameraController instance) {
        return instance.previewCallback;
    }

    public static CameraPreviewView getHandler(LegacyCameraController instance) {
        return instance.handler;
    }

    @Override
    public final void l() {
        if (this.started) {
            this.started = false;
            this.stopping = true;
            this.executor.a(new Runnable() {
                @Override
                public final void run() {
                    FrameProcessor processor = LegacyCameraController.this.frameProcessor;
                    if (processor != null) {
                        processor.stop();
                    }
                    CameraPreviewView cameraSession = LegacyCameraController.this.handler;
                    if (cameraSession != null) {
                        cameraSession.onPreviewStopped();
                    }
                    LegacyCameraController.stopPreviewInternal(LegacyCameraController.this);
                    // The size selector is dropped because j() builds a new one for the camera it
                    // opens.
                    LegacyCameraController.setSizeSelector(LegacyCameraController.this, null);
                    LegacyCameraController.clearStopping(LegacyCameraController.this);
                }
            });
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // When the object is collected, f() still clears the references if that was never done
        // explicitly.
        f();
        super.finalize();
    }

    @Override
    public final Boolean n() {
        return this.focusResult;
    }

    @Override
    public final boolean o() {
        // An orientation of 270 is the value j() gives a front camera that reported 0.
        return this.sensorOrientation == 270;
    }

    @Override
    public final com.microblink.hardware.camera.d r() {
        return this.facing;
    }

    public static com.microblink.hardware.camera.d getFacing(LegacyCameraController instance) {
        return instance.facing;
    }

    public static com.microblink.hardware.camera.d clearFacing(LegacyCameraController instance) {
        instance.facing = null;
        return null;
    }

    public static FrameBufferPool clearFrameQueue(LegacyCameraController instance) {
        instance.frameQueue = null;
        return null;
    }

    public static CameraStateListener getStateListener(LegacyCameraController instance) {
        return instance.stateListener;
    }

    public static int setSensorOrientation(LegacyCameraController instance, int sensorOrientation) {
        instance.sensorOrientation = sensorOrientation;
        return sensorOrientation;
    }

    public static com.microblink.hardware.camera.e getCameraSettings(LegacyCameraController instance) {
        return instance.cameraSettings;
    }

    @Override
    public final void h(final Rect[] areas) {
        if (!this.hardwareInfo.y()) {
            com.microblink.util.d serialExecutor = this.executor;
            if (serialExecutor != null && this.frameProcessor != null) {
                serialExecutor.a(new Runnable() {
                    @Override
                    public final void run() {
                        // The processor is read again inside the task because f() may have cleared
                        // it after the request was posted.
                        FrameProcessor processor = LegacyCameraController.this.frameProcessor;
                        if (processor != null) {
                            processor.setFocusAreas(areas);
                        }
                    }
                });
                return;
            }
        } else {
            com.microblink.util.e.b(this, NativeBridge.getString(23766));
        }
    }

    @Override
    public final com.microblink.hardware.camera.i a() {
        return this.controller;
    }

    @Override
    public final void q() {
        if (this.frameProcessor != null && !this.frameProcessor.isFocusBusy()) {
            this.executor.a(new Runnable() {
                @Override
                public final void run() {
                    FrameProcessor processor = LegacyCameraController.this.frameProcessor;
                    if (processor != null && !processor.isFocusBusy()) {
                        processor.startFocus(true);
                    }
                }
            });
        }
    }

    public static com.microblink.hardware.camera.k clearCallbacks(LegacyCameraController instance) {
        instance.callbacks = null;
        return null;
    }

    public final boolean isFrameProcessorPaused() {
        // Gives the same result as isBusyFlag. p() uses it to decide whether to cancel focus
        // before changing the flash.
        return this.frameProcessor != null && this.frameProcessor.isFocusBusy();
    }

    @Override
    public final void g() {
        this.executor.a(new Runnable() {
            @Override
            public final void run() {
                if (LegacyCameraController.this.camera != null && LegacyCameraController.getState(LegacyCameraController.this) != 2 && LegacyCameraController.isPreviewing(LegacyCameraController.this)) {
                    LegacyCameraController.setState(LegacyCameraController.this, 2);
                    LegacyCameraController.this.camera.takePicture(null, null, LegacyCameraController.getPictureCallback(LegacyCameraController.this));
                }
            }
        });
    }

    public static CameraFactory getStartCallback(LegacyCameraController instance) {
        return instance.startCallback;
    }

    @Override
    public final void f() {
        if (this.stopped.compareAndSet(false, true)) {
            this.executor.a(new Runnable() {
                @Override
                public final void run() {
                    // The pool is cleared before it and the processor are released, and every
                    // listener, settings object and callback reference is then nulled.
                    if (LegacyCameraController.this.frameQueue != null) {
                        LegacyCameraController.this.frameQueue.clear();
                    }
                    LegacyCameraController.clearFrameQueue(LegacyCameraController.this);
                    if (LegacyCameraController.this.frameProcessor != null) {
                        LegacyCameraController.this.frameProcessor.release();
                    }
                    LegacyCameraController.clearFrameProcessor(LegacyCameraController.this);
                    LegacyCameraController.clearHandler(LegacyCameraController.this);
                    LegacyCameraController.clearCameraSettings(LegacyCameraController.this);
                    LegacyCameraController.clearCallbacks(LegacyCameraController.this);
                    LegacyCameraController.clearCameraFactory(LegacyCameraController.this);
                    LegacyCameraController.clearFrameListener(LegacyCameraController.this);
                    LegacyCameraController.clearPreviewSize(LegacyCameraController.this);
                    LegacyCameraController.clearFacing(LegacyCameraController.this);
                    LegacyCameraController.clearHardwareInfo(LegacyCameraController.this);
                    LegacyCameraController.clearCallback(LegacyCameraController.this);
                    LegacyCameraController.clearStateListener(LegacyCameraController.this);
                }
            });
        }
    }

    /**
     * Relays the preview view's start and stop events. The processor work is posted to the
     * executor, and frameListener and stateListener are called on the caller's thread.
     */
    private final class ForwardingListener implements CameraStateListener {
        private ForwardingListener() {
        }

        @Override
        public final void onStop() {
            // The processor is read again inside each posted task because f() may have cleared it
            // before the task runs.
            LegacyCameraController.getFrameProcessor(LegacyCameraController.this);
            LegacyCameraController.getExecutor(LegacyCameraController.this);
            if (LegacyCameraController.getFrameProcessor(LegacyCameraController.this) != null) {
                LegacyCameraController.getExecutor(LegacyCameraController.this).a(new Runnable() {
                    @Override
                    public final void run() {
                        FrameProcessor processor = LegacyCameraController.getFrameProcessor(LegacyCameraController.this);
                        if (processor != null) {
                            processor.stop();
                        }
                    }
                });
            }
            if (LegacyCameraController.getFrameListener(LegacyCameraController.this) != null) {
                LegacyCameraController.getFrameListener(LegacyCameraController.this).onStop();
            }
            if (LegacyCameraController.getStateListener(LegacyCameraController.this) != null) {
                LegacyCameraController.getStateListener(LegacyCameraController.this).onStop();
            }
        }

        @Override
        public final void onStart() {
            LegacyCameraController.getFrameProcessor(LegacyCameraController.this);
            LegacyCameraController.getExecutor(LegacyCameraController.this);
            if (LegacyCameraController.getFrameProcessor(LegacyCameraController.this) != null) {
                LegacyCameraController.getExecutor(LegacyCameraController.this).a(new Runnable() {
                    @Override
                    public final void run() {
                        FrameProcessor processor = LegacyCameraController.getFrameProcessor(LegacyCameraController.this);
                        if (processor != null) {
                            processor.pause();
                            // Focus is reset before restarting when the processor is not focused
                            // or settings.c() is true, and then startFocus(false) runs.
                            if (!processor.isFocused() || LegacyCameraController.getCameraSettings(LegacyCameraController.this).c()) {
                                processor.reset();
                            }
                            processor.startFocus(false);
                        }
                    }
                });
            }
            if (LegacyCameraController.getFrameListener(LegacyCameraController.this) != null) {
                LegacyCameraController.getFrameListener(LegacyCameraController.this).onStart();
            }
            if (LegacyCameraController.getStateListener(LegacyCameraController.this) != null) {
                LegacyCameraController.getStateListener(LegacyCameraController.this).onStart();
            }
        }
    }
}
