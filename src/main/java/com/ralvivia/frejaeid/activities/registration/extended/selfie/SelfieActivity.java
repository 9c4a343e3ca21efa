/*
 * Runs the selfie capture screen: it shows a camera preview with a face detection overlay, takes a
 * picture into a temporary file and switches between two camera framings. onCreate resolves the
 * session and wires the overlay's three buttons through ButtonClickHandler. onResume posts
 * startCamera, which waits on the camera provider future; bindCameraUseCases then binds the
 * preview and image capture, plus face analysis while timerStage is THREE. If binding fails in
 * stage THREE, the screen drops to stage TWO and rebinds through the capture timers without
 * analysis. The three Timer fields share one rule: whoever replaces or abandons a timer cancels
 * it, and onPause cancels all of them before unbinding the camera.
 */
package com.ralvivia.frejaeid.activities.registration.extended.selfie;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.camera.view.PreviewView;

import app.core.NativeBridge;
import app.core2.AnalyticsEvent;
import common.CameraSelector;
import common.CameraUtils;
import app.core2.Checks;
import app.core2.EnterDataSession;
import app.core2.ErrorCode;
import app.core2.EventTracker;
import app.core2.ExecutableFuture;
import app.core2.FaceDetectionAnalyzer;
import app.core2.Function0;
import app.core2.ImageAnalysis;
import common.ImageCapture;
import app.core2.InfoPopup;
import androidx.camera.lifecycle.ProcessCameraProvider;
import common.Preview;
import app.core2.PopupType;
import app.core2.RankedItem;
import app.core2.Request;
import app.core2.ResourceUtils;
import app.core2.SecureRequestClient;
import app.core2.StringBuilderFactory;
import kotlin.Unit;
import common.UseCase;
import app.core2.ViewIds;
import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.customviews.camerax.FaceDetectionOverlayView;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.CameraSoundPlayer;
import com.ralvivia.frejaeid.services.general.ErrorReporter;
import com.ralvivia.frejaeid.services.general.IntentFactory;
import com.ralvivia.frejaeid.services.general.PermissionRequester;
import com.ralvivia.frejaeid.services.general.WindowBrightness;
import com.ralvivia.mobile.frejaeid.R;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This activity displays the front camera preview with a face detection overlay and allows the
 * user to take a selfie picture. If no face is accepted before the timeout, the overlay shows
 * that the timer ran out.
 */
public final class SelfieActivity extends BaseActivity {
    /**
     * Simple class name, checked for null and handed out through getTag.
     */
    private final String tag;
    /**
     * Bundle key for the session: onSaveInstanceState writes it and onCreate reads it back when
     * the session store has none.
     */
    private final String stateKey;
    /**
     * Target rotation given to the image capture builder in CAMERA_16_9 mode; CAMERA_4_3 uses 0
     * instead.
     */
    private final int targetRotation;
    /**
     * Height-to-width factor of the 4:3 preview. createPreview sets the preview height to the
     * screen width times this factor, so a 1080 px wide screen gives (int) 1440.0 = 1440 px.
     */
    private final double aspectRatio;
    /**
     * Delay before the stage THREE face detection timeout task fires.
     */
    private final long timeoutMillis;
    /**
     * Delay before DelayedStateAction runs in startCaptureTimers. It is shorter than
     * previewMillis, so this task runs first.
     */
    private final long delayMillis;
    /**
     * Delay before CameraReadyAction runs in startCaptureTimers.
     */
    private final long previewMillis;
    /**
     * Floor for the output count in the camera error report: the report uses the larger of this
     * and the device's REQUEST_MAX_NUM_OUTPUT_PROC, or this alone if the device gives none.
     */
    private final int maxOutputCount;
    private final IntentFactory settings;
    private final PermissionRequester permissionChecker;
    /**
     * Holds the application's CameraSoundPlayer; takePicture uses it to play the capture sound.
     */
    private final CameraSoundPlayer tempFileManager;
    private final WindowBrightness windowBrightness;
    private final EventTracker analytics;
    private final ErrorReporter errorLogger;
    private final SecureRequestClient sessionStore;
    /**
     * Set once in onCreate. Every reader, including onBackPressed, onSaveInstanceState and
     * getSession, throws through Checks.throwUninitialized while it is still null.
     */
    private EnterDataSession session5;
    /**
     * Selector built once in the constructor and passed to every bindToLifecycle call.
     */
    private final CameraSelector cameraSelector;
    /**
     * Starts at CAMERA_16_9 and changes only through setCameraMode. createPreview,
     * createImageAnalysis and bindCameraUseCases read it at bind time, so a change takes effect on
     * the next bind.
     */
    private CameraMode cameraMode;
    /**
     * Timer of CameraReadyAction; cancelled in onPause.
     */
    private Timer previewTimer;
    /**
     * Timer of DelayedStateAction; cancelled in onPause.
     */
    private Timer delayTimer;
    /**
     * Timer of the face detection timeout; stage TWO creates none, so it keeps its last value, or
     * null.
     */
    private Timer timeoutTimer;
    /**
     * Stays true until the first accepted face, so reportDetectionSuccess tracks the success event
     * at most once per activity instance.
     */
    private boolean faceDetectionPending;
    /**
     * Null until setCameraProvider is called. Every use checks for null first, so unbinding or
     * binding before then does nothing.
     */
    private ProcessCameraProvider cameraProvider;
    /**
     * Set on each bind and cleared in onPause; takePicture does nothing while it is null.
     */
    private ImageCapture imageCapture;
    /**
     * Replaced by every createImageAnalysis call. stopFaceAnalysis only disables it and leaves the
     * reference in place.
     */
    private FaceDetectionAnalyzer faceAnalyzer;
    /**
     * Starts at THREE. The only change in this class is the switch to TWO after a failed bind with
     * analysis, and nothing here sets it back.
     */
    private TimerStage timerStage;
    /**
     * Created lazily by findCachedView and keyed by view id.
     */
    private HashMap viewCache;

    /**
     * Number of use cases bound to the camera: {@link #THREE} also binds the face analysis,
     * {@link #TWO} binds only the preview and the image capture.
     */
    public enum TimerStage {
        TWO, THREE
    }

    /**
     * Camera mode. The camera is either taking a picture in edge to edge mode, {@link
     * CameraMode#CAMERA_16_9}, or taking a picture in a {@link CameraMode#CAMERA_4_3} frame.
     */
    public enum CameraMode {
        CAMERA_16_9, CAMERA_4_3
    }

    /**
     * Each service is fetched again from FeidApplication.getInstance() and null-checked, so the
     * application instance must exist before this activity is constructed.
     */
    public SelfieActivity() {
        String simpleName = SelfieActivity.class.getSimpleName();
        Checks.checkNotNullExpressionValue(simpleName, NativeBridge.___78(20347));
        this.tag = simpleName;
        this.stateKey = NativeBridge.___78(20348);
        this.targetRotation = 1;
        this.aspectRatio = 4.0 / 3.0;
        this.timeoutMillis = 15000L;
        this.delayMillis = 1000L;
        this.previewMillis = 2000L;
        this.maxOutputCount = 2;
        FeidApplication application = FeidApplication.getInstance();
        String applicationMessage = NativeBridge.___78(20349);
        Checks.checkNotNullExpressionValue(application, applicationMessage);
        this.settings = application.getSettings();
        application = FeidApplication.getInstance();
        Checks.checkNotNullExpressionValue(application, applicationMessage);
        this.permissionChecker = application.getPermissionChecker();
        application = FeidApplication.getInstance();
        Checks.checkNotNullExpressionValue(application, applicationMessage);
        this.tempFileManager = application.getCameraSoundPlayer();
        application = FeidApplication.getInstance();
        Checks.checkNotNullExpressionValue(application, applicationMessage);
        this.windowBrightness = application.getWindowBrightness();
        application = FeidApplication.getInstance();
        Checks.checkNotNullExpressionValue(application, applicationMessage);
        this.analytics = application.getEventTracker();
        application = FeidApplication.getInstance();
        Checks.checkNotNullExpressionValue(application, applicationMessage);
        this.errorLogger = application.getErrorReporter();
        application = FeidApplication.getInstance();
        Checks.checkNotNullExpressionValue(application, applicationMessage);
        this.sessionStore = application.getSecureRequestClient();
        CameraSelector.Builder builder = new CameraSelector.Builder();
        // The lens facing is fixed here; the camera mode toggle changes only the framing, not this
        // selector.
        builder.setLensFacing(0);
        CameraSelector selector = builder.build();
        Checks.checkNotNullExpressionValue(selector, NativeBridge.___78(20350));
        this.cameraSelector = selector;
        this.cameraMode = CameraMode.CAMERA_16_9;
        // Lets the first accepted face be reported to analytics.
        this.faceDetectionPending = true;
        // The first bind tries all three use cases, including face analysis.
        this.timerStage = TimerStage.THREE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selfie);
        SecureRequestClient sessionStore = this.sessionStore;
        Checks.checkNotNullExpressionValue(sessionStore, NativeBridge.___78(20379));
        // The session store's value takes priority; the saved instance state is read only when the
        // store returns null.
        EnterDataSession session = sessionStore.getDeviceInfo();
        if (session == null) {
            Serializable serializableExtra = null;
            if (savedInstanceState != null) {
                serializableExtra = savedInstanceState.getSerializable(stateKey);
            }
            Serializable serializable = serializableExtra;
            // With no stored session and no saved one (for example, a first launch with
            // savedInstanceState null), this throws a NullPointerException and the activity cannot
            // be created.
            Objects.requireNonNull(serializable, NativeBridge.___78(20380));
            session = (EnterDataSession) serializable;
        }
        // Must be set before any button handler runs, since the back handler and
        // onSaveInstanceState throw while it is null.
        this.session5 = session;
        ((FaceDetectionOverlayView) findCachedView(ViewIds.circleOverlayView)).setOnToolbarBackClickListener(new ButtonClickHandler(0, this));
        ((FaceDetectionOverlayView) findCachedView(ViewIds.circleOverlayView)).setOnCameraChangeClickListener(new ButtonClickHandler(1, this));
        ((FaceDetectionOverlayView) findCachedView(ViewIds.circleOverlayView)).setOnCaptureButtonClickListener(new ButtonClickHandler(2, this));
    }

    @Override
    public void onBackPressed() {
        // The back button event is tracked before the session is checked, so it is recorded even
        // when the method then throws.
        FeidApplication application = FeidApplication.getInstance();
        Checks.checkNotNullExpressionValue(application, NativeBridge.___78(20377));
        application.getEventTracker().track(AnalyticsEvent.SELFIE_BACK_BUTTON_CLICK);
        EnterDataSession session5 = this.session5;
        if (session5 != null) {
            // Clears the session store's listeners before leaving, so nothing is called back into
            // this finishing activity.
            this.sessionStore.clearListeners();
            super.onBackPressed();
        } else {
            Checks.throwUninitialized(NativeBridge.___78(20378));
            throw null;
        }
    }

    /**
     * Starts the camera once the permission check passes, starts the face detection timeout and
     * sets the window to full brightness.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Request code 9098 identifies the permission request. When the check returns false the
        // camera is not started here, but the timeout and brightness below still apply.
        if (this.permissionChecker.requestPermissionIfNeeded(this, NativeBridge.___78(20381), 9098)) {
            ((PreviewView) findCachedView(ViewIds.cameraPreviewView)).post(new Runnable() {
                @Override
                public final void run() {
                    // Posted to the preview view's queue, so the camera starts on the UI thread
                    // after the view has handled its pending work.
                    SelfieActivity.startCamera(SelfieActivity.this);
                    ((FaceDetectionOverlayView) SelfieActivity.this.findCachedView(ViewIds.circleOverlayView))
                            .setCurrentFaceDetectionState(FaceDetectionOverlayView.DetectionState.FACE_DETECTION_NOT_SUCCESSFUL);
                }
            });
        }
        // Runs on every resume. In stage THREE it schedules a new timeout; in stage TWO it only
        // shows the timer-ran-out state.
        startFaceTimeout(this.timerStage);
        // A brightness of 1.0f is the maximum window brightness.
        this.windowBrightness.setBrightness(getWindow(), 1.0f);
        ((FaceDetectionOverlayView) findCachedView(ViewIds.circleOverlayView)).setCaptureButtonClickable(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the session only when the session store no longer holds one, so onCreate can
        // rebuild from the Bundle after the process is recreated.
        Checks.checkNotNullParameter(outState, NativeBridge.___78(20382));
        EnterDataSession session5 = this.session5;
        String message = NativeBridge.___78(20383);
        if (session5 != null) {
            // The session is only saved while the session store holds none; otherwise onCreate
            // relies on the session store.
            if (this.sessionStore.getDeviceInfo() == null) {
                String str = this.stateKey;
                EnterDataSession session6 = this.session5;
                if (session6 != null) {
                    outState.putSerializable(str, session6);
                } else {
                    Checks.throwUninitialized(message);
                    throw null;
                }
            }
        } else {
            Checks.throwUninitialized(message);
            throw null;
        }
    }

    /**
     * The delay and preview timers, the camera and the face detection timeout are stopped.
     */
    @Override
    public void onPause() {
        // The timers are cancelled first, so none of their pending tasks run after the camera is
        // unbound below.
        Timer dTimer = this.delayTimer;
        if (dTimer != null) {
            MediaSessionCompat.cancelTimer(dTimer);
        }
        Timer pTimer = this.previewTimer;
        if (pTimer != null) {
            MediaSessionCompat.cancelTimer(pTimer);
        }
        ProcessCameraProvider cameraProvider = this.cameraProvider;
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        // Dropping the capture use case makes any takePicture call between onPause and the next
        // bind a no-op.
        this.imageCapture = null;
        // The face timeout is cancelled too; onResume schedules a fresh one.
        Timer timer = this.timeoutTimer;
        if (timer != null) {
            MediaSessionCompat.cancelTimer(timer);
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        // Disables the analyzer so it stops reporting while the activity is not visible.
        stopFaceAnalysis();
        super.onStop();
    }

    /**
     * Plays the capture sound and saves a picture to a temporary file, which is then handled by
     * {@link CaptureImageCallback}.
     */
    public static final void takePicture(SelfieActivity receiver) {
        // The capture button is made unclickable first, so repeated taps cannot start a second
        // capture; onResume makes it clickable again.
        try {
            ((FaceDetectionOverlayView) receiver.findCachedView(ViewIds.circleOverlayView)).setCaptureButtonClickable(false);
            receiver.tempFileManager.playSound();
            // Can return null when external storage is unavailable; File.createTempFile then falls
            // back to the default temporary directory.
            File externalFilesDir = receiver.getExternalFilesDir(null);
            String prefix = NativeBridge.___78(20372);
            Checks.checkNotNullParameter(prefix, NativeBridge.___78(20373));
            // A null suffix makes createTempFile use ".tmp", and a prefix shorter than three
            // characters would throw IllegalArgumentException.
            File tempFile = File.createTempFile(prefix, null, externalFilesDir);
            Checks.checkNotNullExpressionValue(tempFile, NativeBridge.___78(20374));
            ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(tempFile).build();
            Checks.checkNotNullExpressionValue(outputFileOptions, NativeBridge.___78(20375));
            // Any popup still shown is removed before the capture starts.
            receiver.dismissPopup();

            ImageCapture imageCapture = receiver.imageCapture;
            if (imageCapture != null) {
                // Each picture gets its own single-thread executor, so CaptureImageCallback runs
                // off the UI thread.
                imageCapture.takePicture(outputFileOptions, Executors.newSingleThreadExecutor(),
                        new CaptureImageCallback(receiver, tempFile));
            }
        } catch (Throwable thrown) {
            // Rethrows any checked exception, such as an IOException from createTempFile, without
            // declaring it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This method stops the currently running {@link #faceAnalyzer}, if there is one.
     */
    private final void stopFaceAnalysis() {
        FaceDetectionAnalyzer analyzer = this.faceAnalyzer;
        if (analyzer != null) {
            if (analyzer != null) {
                analyzer.setEnabled(false);
            } else {
                Checks.throwUninitialized(NativeBridge.___78(20362));
                throw null;
            }
        }
    }

    /**
     * Lets the timer tasks and the listener read the current timeout timer.
     */
    public static final Timer getTimeoutTimer(SelfieActivity receiver) {
        return receiver.timeoutTimer;
    }

    /**
     * Stage TWO has no analysis bound, so it shows the timer-ran-out state at once instead of
     * waiting. Stage THREE schedules a new timer and does not cancel the previous one itself;
     * onFaceDetectionFailed cancels before calling this.
     */
    private final void startFaceTimeout(TimerStage timerStage) {
        if (timerStage == TimerStage.TWO) {
            ((FaceDetectionOverlayView) findCachedView(ViewIds.circleOverlayView)).post(new Runnable() {
                @Override
                public final void run() {
                    ((FaceDetectionOverlayView) SelfieActivity.this.findCachedView(ViewIds.circleOverlayView))
                            .setCurrentFaceDetectionState(FaceDetectionOverlayView.DetectionState.FACE_DETECTION_NOT_SUCCESSFUL_TIMER_RAN_OUT);
                }
            });
        } else {
            Timer timeoutTimer = new Timer();
            // Runs on the Timer's own thread, so the overlay change is posted to the view rather
            // than made directly; it also tracks the timeout event.
            final class MaxRunTimeoutFaceDetectionTimerTask extends FaceDetectionTimerTask implements Function0<Unit> {
                @Override
                public Object invoke() {
                    ((FaceDetectionOverlayView) SelfieActivity.this
                            .findCachedView(ViewIds.circleOverlayView)).post(new FaceDetectionTimeoutRunnable(this));
                    SelfieActivity.getTag(SelfieActivity.this);
                    String str = NativeBridge.___78(5366) + SelfieActivity.getTimeoutTimer(SelfieActivity.this) + NativeBridge.___78(5367);
                    SelfieActivity.getAnalytics(SelfieActivity.this).track(AnalyticsEvent.SELFIE_FACE_DETECTION_TIMER_RAN_OUT);
                    return Unit.INSTANCE;
                }

                public MaxRunTimeoutFaceDetectionTimerTask() {
                    super(SelfieActivity.this);
                }
            }

            // A one-shot task, fired once after timeoutMillis (15 seconds).
            MediaSessionCompat.scheduleTimer(timeoutTimer, this.timeoutMillis, asTimerTask(new MaxRunTimeoutFaceDetectionTimerTask()));
            // Stored so onPause, the listener, onFaceDetectionFailed and a failed bind can cancel
            // it.
            this.timeoutTimer = timeoutTimer;

        }
    }

    /**
     * Receives the progress of the face detection analysis and updates the overlay accordingly.
     * When a face is accepted the timeout timer is stopped and the success state is shown.
     */
    private final class CameraStateListener implements FaceDetectionAnalyzer.Listener {
        /**
         * One instance is attached to each new analyzer in createImageAnalysis.
         */
        public CameraStateListener() {}

        @Override
        public void onFaceDetected() {
            // A detected face that is not yet accepted keeps the overlay in the not-successful
            // state, and the timeout keeps running.
            SelfieActivity.getTag(SelfieActivity.this);
            ((FaceDetectionOverlayView) SelfieActivity.this
                    .findCachedView(ViewIds.circleOverlayView))
                    .setCurrentFaceDetectionState(FaceDetectionOverlayView.DetectionState.FACE_DETECTION_NOT_SUCCESSFUL);
        }

        /**
         * The timeout timer is stopped and the overlay shows that the timer ran out.
         */
        @Override
        public void onError() {
            SelfieActivity.getTag(SelfieActivity.this);
            // Cancelling here stops the scheduled timeout task from later tracking a second
            // ran-out event.
            Timer timer = SelfieActivity.getTimeoutTimer(SelfieActivity.this);
            if (timer != null) {
                MediaSessionCompat.cancelTimer(timer);
            }
            ((FaceDetectionOverlayView) SelfieActivity.this.findCachedView(ViewIds.circleOverlayView)).post(new Runnable() {
                @Override
                public final void run() {
                    ((FaceDetectionOverlayView) SelfieActivity.this.findCachedView(ViewIds.circleOverlayView))
                            .setCurrentFaceDetectionState(FaceDetectionOverlayView.DetectionState.FACE_DETECTION_NOT_SUCCESSFUL_TIMER_RAN_OUT);
                }
            });
        }

        @Override
        public void onAnalysisStarted() {
            // Reads the tag only; no state changes.
            SelfieActivity.getTag(SelfieActivity.this);
        }

        /**
         * The timeout timer is stopped and the overlay shows the success state.
         *
         * @see #reportDetectionSuccess(SelfieActivity)
         */
        @Override
        public void onFaceAccepted() {
            SelfieActivity.getTag(SelfieActivity.this);
            // Cancelled before the success is shown, so the timeout task cannot switch the overlay
            // back to the timer-ran-out state.
            Timer timer = SelfieActivity.getTimeoutTimer(SelfieActivity.this);
            if (timer != null) {
                MediaSessionCompat.cancelTimer(timer);
            }
            // Tracks the success event on the first acceptance only; later acceptances just update
            // the overlay.
            SelfieActivity.reportDetectionSuccess(SelfieActivity.this);
            SelfieActivity.getTag(SelfieActivity.this);
            String str =  NativeBridge.___78(5297) + SelfieActivity.getTimeoutTimer(SelfieActivity.this) + NativeBridge.___78(5298);
            ((FaceDetectionOverlayView) SelfieActivity.this.findCachedView(ViewIds.circleOverlayView))
                    .setCurrentFaceDetectionState(FaceDetectionOverlayView.DetectionState.FACE_DETECTION_SUCCESSFUL);
        }
    }

    /**
     * In 16:9 mode the target resolution is the full real display size (for example, 1080x2340).
     * In 4:3 mode only the rotation is set, leaving the resolution to the library's default. Each
     * call makes a new analyzer and a new single-thread executor.
     */
    private final ImageAnalysis createImageAnalysis() {
        ImageAnalysis imageAnalysis;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = getWindowManager();
        Checks.checkNotNullExpressionValue(wm,NativeBridge.___78(20352));
        // getRealMetrics reports the whole physical display, including areas covered by system
        // bars.
        wm.getDefaultDisplay().getRealMetrics(displayMetrics);
        if (this.cameraMode == CameraMode.CAMERA_16_9) {
            ImageAnalysis.Builder builder = new ImageAnalysis.Builder();
            int widthPixels = displayMetrics.widthPixels;
            int heightPixels = displayMetrics.heightPixels;
            builder.setTargetResolution(new Size(widthPixels, heightPixels));
            imageAnalysis = builder.build();
        } else {
            ImageAnalysis.Builder builder = new ImageAnalysis.Builder();
            builder.setTargetRotation(0);
            imageAnalysis = builder.build();
        }
        Checks.checkNotNullExpressionValue(imageAnalysis, NativeBridge.___78(20353));
        PreviewView pv = (PreviewView) findCachedView(ViewIds.cameraPreviewView);
        Checks.checkNotNullExpressionValue(pv, NativeBridge.___78(20354));
        // The analyzer gets the current mode and preview view, so a mode change needs a new
        // analysis use case.
        FaceDetectionAnalyzer faceDetectionAnalyzer = new FaceDetectionAnalyzer(pv, this.cameraMode);
        faceDetectionAnalyzer.setListener(new CameraStateListener());
        this.faceAnalyzer = faceDetectionAnalyzer;
        ExecutorService execute = Executors.newSingleThreadExecutor();
        FaceDetectionAnalyzer analyzer = this.faceAnalyzer;
        // Always true here, since the analyzer was just assigned.
        if (analyzer != null) {
            imageAnalysis.setAnalyzer(execute, analyzer);
            return imageAnalysis;
        }
        Checks.throwUninitialized(NativeBridge.___78(20355));
        throw null;
    }

    /**
     * The preview view is first sized to the full real display and centred. In 4:3 mode its height
     * is then replaced by width times aspectRatio, for example 1080 gives 1440, which keeps it
     * centred inside the taller screen.
     */
    private final Preview createPreview() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = getWindowManager();
        Checks.checkNotNullExpressionValue(windowManager, NativeBridge.___78(20356));
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        PreviewView previewView = (PreviewView) findCachedView(ViewIds.cameraPreviewView);
        String message = NativeBridge.___78(20357);
        Checks.checkNotNullExpressionValue(previewView, message);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(displayMetrics.widthPixels,
                displayMetrics.heightPixels);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        previewView.setLayoutParams(params);
        Preview preview;
        if (cameraMode == CameraMode.CAMERA_16_9) {
            Preview.Builder builder = new Preview.Builder();
            builder.setTargetResolution(new Size(displayMetrics.widthPixels,
                    displayMetrics.heightPixels));
            preview = builder.build();
        } else {
            previewView = (PreviewView) findCachedView(ViewIds.cameraPreviewView);
            Checks.checkNotNullExpressionValue(previewView, message);
            // This changes the height in the layout params set just above, so the centring rule
            // stays in place.
            previewView.getLayoutParams().height = (int) (displayMetrics.widthPixels  * this.aspectRatio);
            Preview.Builder builder = new Preview.Builder();
            builder.setTargetRotation(0);
            preview = builder.build();
        }
        Checks.checkNotNullExpressionValue(preview, NativeBridge.___78(20358));
        PreviewView previewViewS = (PreviewView) findCachedView(ViewIds.cameraPreviewView);
        Checks.checkNotNullExpressionValue(previewViewS, message);
        // Connects the use case to the on-screen view; without this the bound preview would draw
        // nowhere.
        preview.setSurfaceProvider(previewViewS.getSurfaceProvider());
        return preview;
    }

    /**
     * Unbinds the camera, covers the preview and disables the camera mode and capture buttons,
     * then schedules {@link CameraReadyAction} after the preview delay and a state update on the
     * UI thread after the shorter delay.
     *
     * @param stage the number of use cases the camera is bound with
     */
    private final void startCaptureTimers(TimerStage stage) {
        // Unbinding first clears all current use cases before the timers rebind the camera.
        ProcessCameraProvider cameraProvider = this.cameraProvider;
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        RelativeLayout relativeLayout = (RelativeLayout) findCachedView(ViewIds.cameraPreviewHider);
        Checks.checkNotNullExpressionValue(relativeLayout, NativeBridge.___78(20359));
        relativeLayout.setVisibility(View.VISIBLE);
        FaceDetectionOverlayView faceDetectionOverlayView = (FaceDetectionOverlayView) findCachedView(ViewIds.circleOverlayView);
        Checks.checkNotNullExpressionValue(faceDetectionOverlayView, NativeBridge.___78(20360));
        ImageView imageView = (ImageView) faceDetectionOverlayView.findCachedView(ViewIds.cameraModeImageView);
        Checks.checkNotNullExpressionValue(imageView, NativeBridge.___78(20361));
        imageView.setEnabled(false);
        ((FaceDetectionOverlayView) findCachedView(ViewIds.circleOverlayView)).setCaptureButtonClickable(false);
        // Two independent timers start together: the state task fires after 1 s and
        // CameraReadyAction after 2 s.
        Timer pTimer = new Timer();
        MediaSessionCompat.scheduleTimer(pTimer, this.previewMillis, asTimerTask(new CameraReadyAction(this)));
        this.previewTimer = pTimer;
        Timer timer = new Timer();
        // Runs on the Timer thread and hands work to the UI thread through runOnUiThread; it
        // carries the stage into CameraBindTask.
        final class DelayedStateAction extends CameraBindTask implements Function0<Unit> {
            @Override
            public Object invoke() {
                SelfieActivity.this.runOnUiThread(new SelfieStateRunnable(this));
                return Unit.INSTANCE;
            }

            public DelayedStateAction() {
                super(SelfieActivity.this, stage);
            }
        }
        MediaSessionCompat.scheduleTimer(timer, this.delayMillis, asTimerTask(new DelayedStateAction()));
        // Both timers are stored so onPause can cancel them before they fire.
        this.delayTimer = timer;
    }

    /**
     * Called from the listener's onFaceAccepted; the flag makes repeated calls track nothing.
     */
    public static final void reportDetectionSuccess(SelfieActivity receiver) {
        if (receiver.faceDetectionPending) {
            receiver.analytics.track(AnalyticsEvent.SELFIE_FACE_DETECTION_ON_SUCCESS);
            receiver.faceDetectionPending = false;
        }
    }

    /**
     * The bind runnable is attached as a listener on the main executor, so it runs on the UI
     * thread once the provider future completes, or at once if it already has.
     */
    public static final void startCamera(SelfieActivity receiver) {
        ExecutableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(receiver);
        Checks.checkNotNullExpressionValue(future, NativeBridge.___78(20351));
        CameraProviderBindRunnable bindRunnable = new CameraProviderBindRunnable(receiver, future);
        Executor mainExecutor = ResourceUtils.getMainExecutor(receiver);
        ((ExecutableFuture) future).addListener(bindRunnable, mainExecutor);
    }

    /**
     * Uses a HashMap keyed by id. An id that findViewById cannot resolve is stored as null, which
     * reads the same as absent, so it is looked up again on every call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public static final void setCameraProvider(SelfieActivity receiver, ProcessCameraProvider value) {
        receiver.cameraProvider = value;
    }

    /**
     * Accessor that lets other classes of this screen restart the capture timers for a given
     * stage.
     */
    public static final void restartCaptureTimers(SelfieActivity receiver, TimerStage timerStage) {
        receiver.startCaptureTimers(timerStage);
    }

    public static final SecureRequestClient getSessionStore(SelfieActivity receiver) {
        return receiver.sessionStore;
    }

    public static final void setCameraMode(SelfieActivity receiver, CameraMode value) {
        receiver.cameraMode = value;
    }

    /**
     * Serves as the camera mode button action. It cancels the old timeout and starts a fresh one
     * (the full 15 s in stage THREE), disables the current analyzer, resets the overlay and then
     * posts CameraModeToggleRunnable to the preview view.
     */
    public static final void onFaceDetectionFailed(SelfieActivity receiver) {
        Timer timer = receiver.timeoutTimer;
        if (timer != null) {
            MediaSessionCompat.cancelTimer(timer);
        }
        receiver.startFaceTimeout(receiver.timerStage);
        receiver.stopFaceAnalysis();
        ((FaceDetectionOverlayView) receiver.findCachedView(ViewIds.circleOverlayView))
                .setCurrentFaceDetectionState(FaceDetectionOverlayView.DetectionState.FACE_DETECTION_NOT_SUCCESSFUL);
        ((PreviewView) receiver.findCachedView(ViewIds.cameraPreviewView)).post(new CameraModeToggleRunnable(receiver));
    }


    /**
     * str records the last step reached (preview, capture, then analysis), so the error report
     * names where binding failed. Use cases are added in that order, and analysis only in stage
     * THREE.
     */
    public static final void bindCameraUseCases(SelfieActivity receiver, TimerStage timerStage) {
        try {
            TimerStage timerStage2 = TimerStage.THREE;
            Request.RequestBuilder requestBuilder = new Request.RequestBuilder();
            String str = NativeBridge.___78(20363);
            try {
                requestBuilder.add(receiver.createPreview());
                str = NativeBridge.___78(20364);
                String captureMessage = NativeBridge.___78(20365);
                ImageCapture.Builder builder;
                if (receiver.cameraMode == CameraMode.CAMERA_16_9) {
                    builder = new ImageCapture.Builder();
                    // The two modes differ only in the target rotation given to the capture
                    // builder.
                    builder.setTargetRotation(receiver.targetRotation);
                } else {
                    builder = new ImageCapture.Builder();
                    builder.setTargetRotation(0);
                }
                builder.setCaptureMode(0);
                ImageCapture imageCapture = builder.build();
                Checks.checkNotNullExpressionValue(imageCapture, captureMessage);
                requestBuilder.add(imageCapture);
                // Stored before binding, so it stays set even if cameraProvider is null or
                // bindToLifecycle throws.
                receiver.imageCapture = imageCapture;
                str = NativeBridge.___78(20366);
                if (timerStage == timerStage2) {
                    requestBuilder.add(receiver.createImageAnalysis());
                    str = str + NativeBridge.___78(20367);
                }
                ProcessCameraProvider cameraProvider = receiver.cameraProvider;
                // Without a provider nothing is bound and no error is raised.
                if (cameraProvider != null) {
                    CameraSelector cs = receiver.cameraSelector;
                    Request r = requestBuilder.build();
                    // Binding to this activity's lifecycle ties the camera to the activity's start
                    // and stop.
                    cameraProvider.bindToLifecycle(receiver, cs, r.getConfig(), r.getItems().toArray(new UseCase[0]));
                }
            } catch (Exception e) {
                // Message built from a fixed prefix, the step name held in str and a closing
                // period.
                str = NativeBridge.___78(20368) + str + '.';
                receiver.errorLogger.sendErrorReport(str, ErrorCode.INTERNAL_ERROR.getCode(), e);
                // The running timeout is stopped on any bind failure.
                Timer timer = receiver.timeoutTimer;
                if (timer != null) {
                    MediaSessionCompat.cancelTimer(timer);
                }
                // Only a stage THREE failure falls back. It reports the output count, switches to
                // TWO, shows the timer-ran-out state at once and schedules a rebind without
                // analysis. For example, a device reporting 3 outputs gives 3, and one reporting 1
                // or nothing gives 2.
                if (timerStage == timerStage2) {
                    int v3;
                    StringBuilder sb = StringBuilderFactory.create(NativeBridge.___78(20369));
                    // If the returned service is not a CameraManager, cameraManager stays null and
                    // the report falls back to maxOutputCount.
                    Object systemService = receiver.getSystemService(NativeBridge.___78(20370));
                    Object cameraManager = null;
                    if (systemService instanceof CameraManager) {
                        cameraManager = systemService;
                    }
                    CameraManager cameraManager2 = (CameraManager) cameraManager;
                    String backCameraId = CameraUtils.getBackCameraId();
                    Integer num = null;
                    // getCameraCharacteristics can throw CameraAccessException; that escapes this
                    // catch and is rethrown by the outer handler.
                    CameraCharacteristics cc = (cameraManager2 != null) ? cameraManager2.getCameraCharacteristics(backCameraId) : null;
                    if (cc != null) {
                        num = cc.get(CameraCharacteristics.REQUEST_MAX_NUM_OUTPUT_PROC);
                    }
                    if (num != null) {
                        int maxOutputCount = num;
                        v3 = maxOutputCount > receiver.maxOutputCount ? maxOutputCount : receiver.maxOutputCount;
                    } else {
                        v3 = receiver.maxOutputCount;
                    }
                    sb.append(v3).append('.');
                    String builtString = sb.toString();
                    receiver.errorLogger.sendErrorReport(builtString, ErrorCode.CAMERA_ERROR.getCode(), null);
                    receiver.timerStage = TimerStage.TWO;
                    receiver.startFaceTimeout(receiver.timerStage);
                    receiver.startCaptureTimers(receiver.timerStage);
                    return;
                }
                // A failure in stage TWO, including after the fallback, ends in a second report
                // and the camera-not-supported popup.
                ErrorReporter errorReporter = receiver.errorLogger;
                int code = ErrorCode.INTERNAL_ERROR.getCode();
                String str3 = NativeBridge.___78(20371);
                errorReporter.sendErrorReport(str3, code, e);
                InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.ERROR);
                builder.setTitle(R.string.popup_cameraNotSupported_title);
                builder.setDescription(R.string.popup_cameraNotSupported_description);
                builder.setButtonText(R.string.btn_ok);
                // The popup's cancel listener is SelfieCancelAction, bound to this activity.
                builder.setOnCancelListener(new SelfieCancelAction(receiver));
                receiver.showPopup(builder.build());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Gives other classes of this screen the current stage, which can change after a failed bind.
     */
    public static final SelfieActivity.TimerStage getTimerStage(SelfieActivity receiver) {
        return receiver.timerStage;
    }

    public static final IntentFactory getSettings(SelfieActivity receiver) {
        return receiver.settings;
    }

    public static  final CameraMode getCameraMode(SelfieActivity receiver) {
        return receiver.cameraMode;
    }

    /**
     * Never returns null: it throws through Checks.throwUninitialized when onCreate has not set
     * the session.
     */
    public static  final EnterDataSession getSession(SelfieActivity receiver) {
        EnterDataSession session5 = receiver.session5;
        if (session5 != null) {
            return session5;
        }
        Checks.throwUninitialized(NativeBridge.___78(20376));
        throw null;
    }

    public static final ErrorReporter getErrorLogger(SelfieActivity receiver) {
        return receiver.errorLogger;
    }

    public static final String getTag(SelfieActivity receiver) {
        return receiver.tag;
    }

    public static final EventTracker getAnalytics(SelfieActivity receiver) {
        return receiver.analytics;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast unchecked, so thrown itself is thrown. The RuntimeException
        // return type lets callers write throw sneakyThrow(...) so the compiler sees the branch
        // end.
        throw (T) thrown;
    }

    /** Runs a delayed action of this screen as a timer task. */
    private static java.util.TimerTask asTimerTask(final Function0<?> action) {
        // The action runs on the Timer's thread and its result is discarded, so UI work inside it
        // must post to the UI thread.
        return new java.util.TimerTask() {
            @Override
            public void run() {
                action.invoke();
            }
        };
    }
}
