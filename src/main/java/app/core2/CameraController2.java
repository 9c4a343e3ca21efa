/*
 * Runs a camera2 capture pipeline that feeds frames to cameraListener through an image-reader
 * surface and two SurfaceOutput pipelines. The constructor builds the helper controllers and the
 * background thread. j() opens the camera on that thread, and openCamera configures focus, flash,
 * zoom, exposure and sizing from the camera characteristics. createSession runs once the camera is
 * open and frameReader has a surface; after configuration, startPreview fills the shared
 * requestBuilder, installs the repeating request and issues one-shot captures of previewRequest,
 * which the preview pipeline keeps re-issuing as images are released. Commands such as p, q, h and
 * l post their camera work as Runnables to backgroundThread, and j() is ignored while started, l()
 * while not started and f() after its first call.
 */
package app.core2;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Size;
import android.view.Surface;

import app.core.NativeBridge;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class CameraController2 implements com.microblink.hardware.camera.g {

    private ZoomController zoomController;
    private com.microblink.util.h backgroundThread;
    private CameraController cameraManager;
    private ExposureController exposureController;
    private FrameReader frameReader;
    private SurfaceOutput previewOutput;
    private SurfaceOutput secondaryOutput;
    private PreviewSizer previewSizer;
    private FocusController focusController;
    private FlashController2 flashController;
    private com.microblink.util.d logger;
    /**
     * Snapshots of requestBuilder with one extra target each, the preview or the secondary
     * surface, rebuilt on every applyRepeatingRequest so one-off captures carry the current
     * settings; they stay null until the first applyRepeatingRequest.
     */
    private CaptureRequest previewRequest;
    private CaptureRequest secondaryRequest;
    /**
     * Assigned in j(); its methods receive exceptions from opening and configuration, the chosen
     * size, and a call at the first capture start.
     */
    private com.microblink.hardware.camera.g.a stateListener;

    /**
     * Defaults to NO_OP so InternalListener can call it without a null check; s(null) restores
     * NO_OP.
     */
    private CameraStateListener lifecycleListener = CameraStateListener.NO_OP;
    private com.microblink.hardware.a deviceInfo;
    private CameraCaptureSession cameraSession;
    private CaptureRequest.Builder requestBuilder;
    /**
     * Taken from the settings passed to the constructor, before any default settings are
     * substituted, so it is null when the constructor gets null settings.
     */
    private CameraStateListener settingsListener;

    public com.microblink.hardware.camera.e cameraSettings = null;
    public CameraPreviewView viewListener = null;
    public com.microblink.hardware.camera.k cameraListener = null;

    /**
     * Cleared when createSession starts and set only in onConfigured; q() refuses to start
     * autofocus while it is false.
     */
    private boolean focusLocked = false;

    private boolean started = false;
    private boolean closed = false;

    /**
     * Flipped to true by the first onCaptureStarted after each j(), which replaces the object;
     * frameReader's host reads this field on each call, so it sees the replacement.
     */
    private AtomicBoolean firstFrameSeen = new AtomicBoolean(false);

    /**
     * Blocks re-entry into createSession while a session is being configured; cleared on configure
     * success, failure, setup exceptions and in j().
     */
    private boolean sessionPending = false;

    /**
     * Attached to the repeating request and to the autofocus trigger capture, but not to capture2,
     * which passes no callback.
     */
    private CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
            super.onCaptureStarted(session, request, timestamp, frameNumber);
            // compareAndSet lets only one capture-start callback per j() reach stateListener.c(),
            // even if several arrive concurrently.
            if (CameraController2.this.firstFrameSeen.compareAndSet(false, true)) {
                stateListener.c();
            }
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
            exposureController.onCaptureResult(result);
            // Each completed result goes to exposure first; when focusController returns true, the
            // request switches to continuous-picture autofocus.
            if (focusController.onAfStateChanged(result, cameraListener, zoomController)) {
                triggerAutoFocus();
            }
            if (com.microblink.util.e.e().ordinal() >= 4) {
                Integer aeStateBoxed = result.get(CaptureResult.CONTROL_AE_STATE);
                // A result without CONTROL_AE_STATE yields -1 instead of unboxing null.
                int currentAeState = aeStateBoxed != null ? aeStateBoxed.intValue() : -1;
                Integer sensorSensitivity = result.get(CaptureResult.SENSOR_SENSITIVITY);
                Long sensorExposureTime = result.get(CaptureResult.SENSOR_EXPOSURE_TIME);
                Long sensorExposureDuration = result.get(CaptureResult.SENSOR_FRAME_DURATION);
            }
        }
    };

    /**
     * Checks run after the fields are assigned: a null view or listener throws
     * NullPointerException, while null settings are replaced by a new default settings object.
     */
    public CameraController2(Context context, CameraPreviewView session, com.microblink.hardware.camera.k listener, com.microblink.hardware.camera.e settings) {
        deviceInfo = com.microblink.hardware.a.s(context);
        viewListener = session;
        cameraListener = listener;
        cameraSettings = settings;
        settingsListener = settings != null ? settings.r() : null;

        if (this.viewListener == null) {
            throw new NullPointerException(NativeBridge.getString(1140));
        }

        if (this.cameraListener == null) {
            throw new NullPointerException(NativeBridge.getString(1139));
        }

        if (this.cameraSettings == null) {
            this.cameraSettings = new com.microblink.hardware.camera.e();
        }

        // Lets the view's start and stop drive settingsListener, lifecycleListener and, on start,
        // an optional autofocus via q().
        this.viewListener.setStateListener(new InternalListener());

        // Appends this instance's hashCode to the thread name; the thread is started before any
        // helper that is given it.
        backgroundThread = new com.microblink.util.h(NativeBridge.getString(1138) + hashCode());
        backgroundThread.start();
        logger = new com.microblink.util.f();

        cameraManager = new CameraController(context, backgroundThread);
        exposureController = new ExposureController();
        zoomController = new ZoomController(deviceInfo);
        focusController = new FocusController();
        flashController = new FlashController2();
        previewSizer = new PreviewSizer(deviceInfo);
        // Preview frames go to cameraListener.f only while a view exists and is not paused, and
        // the pipeline reports busy until focus settles. onImageReleased issues one more
        // previewRequest capture unless the camera is closing, so after the three captures in
        // startPreview the frame rate follows consumption.
        previewOutput = new SurfaceOutput(ConfigHolder.INSTANCE.getBaseFrameThread(), new SurfaceOutput.PipelineCallback() {
            @Override
            public boolean canProcess() {
                CameraPreviewView session = viewListener;
                return session != null && !session.isPaused();
            }

            @Override
            public void onResult(Frame frameData) {
                com.microblink.hardware.camera.k listener = cameraListener;
                if (listener != null) {
                    listener.f(frameData);
                }
            }

            @Override
            public boolean isBusy() {
                return !focusController.isFocusSettled();
            }

            @Override
            public void onImageReleased() {
                if (!cameraManager.isClosing()) {
                    capture2(previewRequest);
                }
            }

            @Override
            public boolean isRunning() {
                com.microblink.hardware.camera.k listener = cameraListener;
                return listener != null && listener.g();
            }
        });
        // Unlike the preview pipeline, this one also processes when no view is set, recycles each
        // frame after cameraListener.s, never re-captures on release and always reports running;
        // its captures come only from g().
        secondaryOutput = new SurfaceOutput(ConfigHolder.INSTANCE.getFullResFrameThread(), new SurfaceOutput.PipelineCallback() {
            @Override
            public boolean canProcess() {
                CameraPreviewView session = viewListener;
                return session == null || !session.isPaused();
            }

            @Override
            public void onResult(Frame frame) {
                com.microblink.hardware.camera.k listener = cameraListener;
                if (listener != null) {
                    listener.s(frame);
                }

                frame.recycle();
            }

            @Override
            public boolean isBusy() {
                return !focusController.isFocusSettled();
            }

            @Override
            public void onImageReleased() {

            }

            @Override
            public boolean isRunning() {
                return true;
            }
        });

        // createSession is reached both from this surface-ready callback and from the
        // camera-opened callback in openCamera; whichever comes first finds a precondition
        // missing, logs and returns, and the second one proceeds.
        cameraManager.setSurfaceReadyListener(this::createSession);
        // Once the first capture has started, the reader's host reports that surface events should
        // be ignored.
        frameReader = new FrameReader(backgroundThread, new CameraControllerHost(cameraManager) {
            @Override
            public boolean shouldIgnoreSurfaceEvents() {
                return firstFrameSeen.get();
            }
        });
    }

    /**
     * onStart calls settingsListener, then lifecycleListener, then q() if cameraSettings.c() is
     * true; cameraSettings is read at call time, so after f() nulls it the autofocus step is
     * skipped.
     */
    private final class InternalListener implements CameraStateListener {
        InternalListener() {
        }

        @Override
        public void onStart() {
            settingsListener.onStart();
            lifecycleListener.onStart();
            com.microblink.hardware.camera.e settings = cameraSettings;
            if (settings != null && settings.c()) {
                CameraController2.this.q();
            }
        }

        @Override
        public void onStop() {
            settingsListener.onStop();
            lifecycleListener.onStop();
        }
    }

    /**
     * One-shot capture on the background thread's handler with no callback; skipped without a
     * session, and any exception is logged and swallowed.
     */
    private void capture2(CaptureRequest request) {
        try {
            if (cameraSession != null) {
                cameraSession.capture(request, null, backgroundThread.c());
            }
        } catch (Exception ex) {
            com.microblink.util.e.c(this, ex, NativeBridge.getString(1141));
        }
    }

    @Override
    public com.microblink.hardware.camera.i a() {
        return frameReader;
    }

    /**
     * Needs an open camera and a reader surface; when either is missing it logs both states and
     * the chosen size, then returns without setting sessionPending.
     */
    private void createSession() {
        if (sessionPending) return;

        if (!cameraManager.isCameraOpen() || !frameReader.hasSurface()) {
            com.microblink.util.e.f(this, NativeBridge.getString(1142), cameraManager.isCameraOpen(), frameReader.hasSurface(), previewSizer.getChosenSize());
            return;
        }

        try {
            // Set before the outputs start, so a second trigger during setup returns at the first
            // check.
            sessionPending = true;

            Surface imageReaderSurface = frameReader.createSurface();
            previewOutput.startDefault(previewSizer, (FrameSourceConfig) this.cameraSettings.u());

            // The preview output is always started; the secondary one only when cameraSettings.m()
            // is true, otherwise its getSurface result decides whether it joins the session.
            if (cameraSettings.m()) {
                secondaryOutput.startWithConfig(previewSizer, cameraSettings.l(), (FrameSourceConfig) cameraSettings.u());
            }

            // The session gets the reader surface plus any preview and secondary surfaces, but the
            // builder targets only the reader surface; the other two are added just while
            // previewRequest and secondaryRequest are built.
            ArrayList<Surface> surfaces = new ArrayList<>();
            surfaces.add(imageReaderSurface);

            Surface previewSurface = previewOutput.getSurface();
            if (previewSurface != null)                     surfaces.add(previewSurface);

            Surface secondarySurface = secondaryOutput.getSurface();
            if (secondarySurface != null)                   surfaces.add(secondarySurface);

            requestBuilder = cameraManager.createCaptureRequest();
            requestBuilder.addTarget(imageReaderSurface);

            focusLocked = false;

            cameraManager.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {

                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // If f() ran while configuration was in flight, the new session is neither
                    // stored nor started.
                    if (closed) {
                        return;
                    }

                    cameraSession = session;

                    sessionPending = false;
                    focusLocked = true;

                    startPreview();
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    // A failed configuration closes the camera and clears both flags so a later
                    // open can build a new session.
                    cameraSession = null;
                    cameraManager.closeCamera();
                    sessionPending = false;
                    focusLocked = false;
                    stateListener.b(new RuntimeException(NativeBridge.getString(6420)));
                }
            });
        } catch (CameraAccessException exc) {
            // Setup errors clear sessionPending so a later surface or open callback can retry.
            sessionPending = false;
            stateListener.b(exc);
        } catch (IllegalStateException exc) {
            sessionPending = false;
            stateListener.b(exc);
        }
    }

    /**
     * With both surfaces present this builds three requests: previewRequest targets reader plus
     * preview, secondaryRequest reader plus secondary, and the repeating one only the reader,
     * because each extra target is removed after its build. Callers must run it after every
     * builder change and need a non-null cameraSession.
     */
    private void applyRepeatingRequest() throws CameraAccessException {
        Surface previewSurface = previewOutput.getSurface();

        if (previewSurface != null) {
            requestBuilder.addTarget(previewSurface);
            previewRequest = requestBuilder.build();
            requestBuilder.removeTarget(previewSurface);
        }

        Surface secondarySurface = secondaryOutput.getSurface();

        if (secondarySurface != null) {
            requestBuilder.addTarget(secondarySurface);
            secondaryRequest = requestBuilder.build();
            requestBuilder.removeTarget(secondarySurface);
        }

        cameraSession.setRepeatingRequest(requestBuilder.build(),
                captureCallback, backgroundThread.c());
    }

    private void startPreview() {
        // Returns quietly when the camera manager is inactive or no session exists, leaving the
        // builder untouched.
        if (!cameraManager.isActive() || cameraSession == null) {
            return;
        }

        try {
            requestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
            focusController.applyAfMode(requestBuilder);
            requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON);
            requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CameraMetadata.CONTROL_AWB_MODE_AUTO);
            flashController.applyTo(requestBuilder);

            // When cameraSettings.k() is true and zoom is exactly 0, 0.2 is written through i()
            // before g() is read again for applyZoom.
            if (cameraSettings.k() && cameraSettings.g() == 0f) {
                cameraSettings.i(0.2f);
            }
            zoomController.applyZoom(requestBuilder, cameraSettings.g());
            applyRepeatingRequest();
            // notify view that preview is started
            if (viewListener != null) {
                viewListener.onPreviewStarted();
            }
            // capture a few preview frames
            for (int i = 0; i < 3; ++i) {
                capture2(previewRequest);
            }
        } catch (CameraAccessException exc) {
            // Both failure kinds are logged and passed to stateListener.b.
            com.microblink.util.e.c(this, exc, NativeBridge.getString(1147));
            stateListener.b(exc);
        } catch (IllegalStateException exc) {
            com.microblink.util.e.i(this, exc, NativeBridge.getString(1146));
            stateListener.b(exc);
        }
    }

    // switches to continuous focus once the focus controller reports it is needed
    private void triggerAutoFocus() {
        // Runs on the thread that delivers capture results; focusController is marked locked only
        // after the repeating request is updated, and failures are only logged.
        try {
            requestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            applyRepeatingRequest();
            focusController.setFocusLocked(true);
        } catch (Exception ex) {
            com.microblink.util.e.g(this, ex, NativeBridge.getString(1148));
        }
    }

    /**
     * Sets closed at once so a pending onConfigured drops its session, then posts cleanup whose
     * last step ends the background thread. It does not close the session or camera; l() does
     * that.
     */
    @Override
    public void f() {
        if (closed) return;
        closed = true;

        backgroundThread.a(new Runnable() {
            @Override
            public void run() {
                viewListener = null;
                cameraSettings = null;
                logger = null;
                deviceInfo = null;
                previewOutput.stop();
                secondaryOutput.stop();
                backgroundThread.e();
                backgroundThread = null;
            }
        });
    }

    /**
     * Ignored while started. Stops and resets both outputs, installs a fresh firstFrameSeen so
     * stateListener.c() fires again, resets exposure and focus, then opens the camera on the
     * background thread; any Throwable there resets cameraManager and goes to stateListener.b.
     */
    @Override
    public void j(Context context, com.microblink.hardware.camera.e settings, com.microblink.hardware.camera.g.a onStateListener) {
        if (started) return;

        previewOutput.stop();
        secondaryOutput.stop();

        started = true;
        stateListener = onStateListener;
        cameraSettings = settings;

        firstFrameSeen = new AtomicBoolean(false);
        previewOutput.reset();
        secondaryOutput.reset();

        sessionPending = false;
        exposureController.reset();
        focusController.reset();

        backgroundThread.a(new Runnable() {
            @Override
            public void run() {
                try {
                    openCamera();
                } catch (Throwable t) {
                    cameraManager.reset();
                    stateListener.b(t);
                }
            }
        });
    }

    private void openCamera() {
        // A false result means no open is begun and nothing is configured.
        if (!cameraManager.beginOpening()) {
            return;
        }

        try {
            CameraCharacteristics chars = cameraManager.openCamera(
                    cameraSettings.s(),
                    stateListener,
                    new CameraController.CameraOpenCallback() {
                        @Override
                        public void onCameraOpened() {
                            createSession();
                        }
                    }
            );

            // Null characteristics end the method with no helper configured; the open callback may
            // still lead to createSession.
            if (chars == null) {
                return;
            }

            focusController.readCharacteristics(chars, deviceInfo);

            // When no autofocus is available and cameraSettings.d() is true, the exception is
            // thrown; unless it is one of the three types caught below, it reaches the Throwable
            // handler in j().
            if (!focusController.isAutoFocusAvailable() && cameraSettings.d()) {
                throw new com.microblink.hardware.camera.a(NativeBridge.getString(1143));
            }

            flashController.configure(chars);
            zoomController.configure(chars);
            exposureController.configure(chars);
            previewSizer.configure(chars, cameraSettings);
            Size size1 = previewSizer.getChosenSize();
            // The listener gets the chosen size, while frameReader is attached with the preview
            // size, which previewSizer reports separately.
            stateListener.d(size1.getWidth(), size1.getHeight());
            frameReader.attachCamera(previewSizer.getPreviewSize(), logger);
        } catch (CameraAccessException ex) {
            stateListener.b(ex);
        } catch (NullPointerException ex) {
            com.microblink.util.e.c(this, ex, NativeBridge.getString(1145), com.microblink.hardware.a.b());
            stateListener.b(ex);
        } catch (SecurityException ex) {
            com.microblink.util.e.c(this, ex, NativeBridge.getString(1144));
            stateListener.b(ex);
        }
    }

    /**
     * Ignored unless started. requestClose runs on the caller's thread; the rest runs on the
     * background thread, and the session, listener, outputs and camera are handled only if the
     * camera is still open.
     */
    @Override
    public void l() {
        if (!started) return;

        started = false;
        cameraManager.requestClose();

        backgroundThread.a(new Runnable() {
            @Override
            public void run() {
                CameraPreviewView session = viewListener;
                if (session != null) {
                    session.onPreviewStopped();
                }

                if (cameraManager.isCameraOpen()) {
                    if (cameraSession != null) {
                        cameraSession.close();
                        cameraSession = null;
                    }
                    stateListener.a();
                    previewOutput.reset();
                    secondaryOutput.reset();
                    cameraManager.closeCamera();
                }
            }
        });
    }

    /**
     * Checks builder and session before posting and again on the background thread, since l() may
     * clear the session in between. exposureController learns the flash mode only after the
     * repeating request succeeds; otherwise flashCallback.a(false) is called.
     */
    @Override
    public void p(final boolean torchOn, final com.microblink.hardware.d flashCallback) {
        if (requestBuilder == null || cameraSession == null) {
            return;
        }

        backgroundThread.a(new Runnable() {
            @Override
            public void run() {
                if (requestBuilder == null || cameraSession == null) {
                    return;
                }

                requestBuilder.set(CaptureRequest.FLASH_MODE,
                        torchOn ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
                try {
                    applyRepeatingRequest();
                    exposureController.setFlashMode(torchOn, flashCallback);
                } catch (CameraAccessException | IllegalStateException e) {
                    // flash mode couldn't be set
                    flashCallback.a(false);
                    ErrorReporter.report();
                }
            }
        });
    }

    /**
     * Posts a single autofocus trigger. The Runnable rechecks builder, session, thread and
     * focusLocked because state can change before it runs; macro mode is used when
     * cameraSettings.k() is true, otherwise auto.
     */
    @Override
    public void q() {
        if (!focusController.isAutoFocusAvailable()) {
            com.microblink.util.e.f(this, NativeBridge.getString(1149));
            return;
        }
        if (requestBuilder != null && cameraSession != null) {
            com.microblink.util.h thread = this.backgroundThread;
            if (thread != null) {
                thread.a(new Runnable() {
                    @Override
                    public void run() {
                        if (requestBuilder == null || cameraSession == null || backgroundThread == null || !focusLocked){
                            com.microblink.util.e.f(CameraController2.this, NativeBridge.getString(6319));
                            return;
                        }

                        com.microblink.hardware.camera.e settings = cameraSettings;
                        if (settings != null && settings.k()) {
                            requestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                                    CaptureRequest.CONTROL_AF_MODE_MACRO);
                        } else {
                            requestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                                    CaptureRequest.CONTROL_AF_MODE_AUTO);
                        }
                        try {
                            // reset the AF trigger before starting a new one
                            requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
                                    CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
                            // The repeating request is rebuilt with trigger IDLE, and START goes
                            // only into the one-shot capture, so frames from the repeating request
                            // do not restart autofocus.
                            applyRepeatingRequest();

                            focusController.setFocusLocked(false);
                            requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
                                    CaptureRequest.CONTROL_AF_TRIGGER_START);

                            cameraSession.capture(requestBuilder.build(),
                                    captureCallback, backgroundThread.c());

                            // reset the trigger for following requests
                            requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
                                    CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
                        } catch (Exception e) {
                            ((FocusCallbacks.Listener) cameraListener).onFocusError();
                        }
                    }
                });
                // Skips the log below, which is reached only when builder, session or thread is
                // missing.
                return;
            }
        }
        com.microblink.util.e.f(this, NativeBridge.getString(1150));
    }

    /**
     * One-shot capture of secondaryRequest; nothing happens without a session.
     */
    @Override
    public void g() {
        capture2(secondaryRequest);
    }

    @Override
    public boolean o() {
        return cameraManager.isSupported();
    }

    @Override
    public int m() {
        return cameraManager.getSensorOrientation();
    }

    @Override
    public com.microblink.hardware.camera.d r() {
        return cameraManager.getCameraParameters();
    }

    /**
     * Null until the first capture has started, then whether autofocus is available.
     */
    @Override
    public Boolean n() {
        return firstFrameSeen.get() ? focusController.isAutoFocusAvailable() : null;
    }

    /**
     * Zoom is written to the builder on the caller's thread, and h() pushes it with the matching
     * metering regions; when deviceInfo.y() is true, h() returns early and the zoom waits for the
     * next applyRepeatingRequest.
     */
    @Override
    public void i(float zoom) {
        CaptureRequest.Builder builder = this.requestBuilder;
        if (builder == null || cameraSession == null) {
            return;
        }
        zoomController.applyZoom(builder, zoom);
        h(zoomController.getMeteringRegions());
    }

    /**
     * Regions go into the builder at once; the repeating request is rebuilt later on the
     * background thread, and failures are only logged.
     */
    @Override
    public void h(Rect[] meteringAreas) {
        if (requestBuilder == null || cameraSession == null) {
            return;
        }

        if (deviceInfo.y()) {
            return;
        }
        zoomController.applyMeteringRegions(requestBuilder, meteringAreas);
        backgroundThread.a(new Runnable() {
            @Override
            public void run() {
                if (cameraSession != null && requestBuilder != null) {
                    try {
                        applyRepeatingRequest();
                    } catch (CameraAccessException exception) {
                        com.microblink.util.e.g(this, exception, NativeBridge.getString(6132));
                    } catch (IllegalStateException ise) {
                        com.microblink.util.e.g(this, ise, NativeBridge.getString(6131));
                    }
                }
            }
        });
    }

    @Override
    public boolean k() {
        return exposureController.isReady();
    }

    /**
     * A null listener is stored as NO_OP.
     */
    @Override
    public void s(CameraStateListener listener) {
        if (listener == null) {
            lifecycleListener = CameraStateListener.NO_OP;
        } else {
            lifecycleListener = listener;
        }
    }
}
