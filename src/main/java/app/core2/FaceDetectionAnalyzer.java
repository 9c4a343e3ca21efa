/*
 * Analyzes camera frames and tells a listener whether one acceptable face lies inside a square
 * target area centred on the screen. analyze passes frames through only while busy is clear and
 * analysis is enabled, and hands each one to an ML Kit face detector. SuccessListener and
 * FailureListener then clear busy, update the shared processing flag, notify the listener and
 * close the frame, reading the analyzer's private state through its static accessors. On success,
 * hasSingleValidFace uses isFaceInFrame to map face boxes into preview-view coordinates and test
 * them against faceBounds.
 */
package app.core2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;

import com.google.mlkit.vision.face.internal.FaceDetectorImpl;
import com.ralvivia.frejaeid.activities.registration.extended.selfie.SelfieActivity;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.DeviceInfo;
import com.ralvivia.frejaeid.services.general.ErrorReporter;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Custom implementation of {@link ImageAnalysis.Analyzer} for face analysis. */
public final class FaceDetectionAnalyzer implements ImageAnalysis.Analyzer {

    /**
     * Target square in screen pixels; a face counts only if its mapped box fits wholly inside it.
     */
    private final Rect faceBounds;
    private boolean enabled;
    private Listener listener;
    private final ErrorReporter settingsService;
    private final PreviewView previewView;
    private final DeviceInfo settings;
    /**
     * Set when a frame is handed to the detector and cleared by the success or failure listener,
     * so frames that arrive while detection is pending are dropped.
     */
    private AtomicBoolean busy;
    /**
     * True after a failure has been reported; the next success clears it and calls
     * onAnalysisStarted.
     */
    private boolean processing;
    private static final String TAG;

    static {
        final String simpleName = FaceDetectionAnalyzer.class.getSimpleName();
        Checks.checkValue(simpleName, NativeBridge.decode(25897));
        TAG = simpleName;
    }

    public final class FaceResult {
        private final int count;
        private final Rect rect;

        public FaceResult(final int count, final Rect rect) {
            this.count = count;
            this.rect = rect;
        }

        public final int getCount() {
            return this.count;
        }

        public final Rect getRect() {
            return this.rect;
        }
    }

    public FaceDetectionAnalyzer(final PreviewView previewView, final SelfieActivity.CameraMode cameraMode) {
        super();
        Checks.checkParameter(previewView, NativeBridge.decode(25898));
        Checks.checkParameter(cameraMode, NativeBridge.decode(25899));
        this.previewView = previewView;
        final FeidApplication s0 = FeidApplication.getInstance();
        Checks.checkValue(s0, NativeBridge.decode(25900));
        this.settings = s0.getDeviceInfo();
        final FeidApplication s2 = FeidApplication.getInstance();
        Checks.checkValue(s2, NativeBridge.decode(25900));
        this.settingsService = s2.getErrorReporter();
        this.busy = new AtomicBoolean(false);
        this.enabled = true;
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        // The preview view must already be attached to a display, because the result of
        // getDisplay() is dereferenced here.
        previewView.getDisplay().getRealMetrics(displayMetrics);
        final int widthPixels = displayMetrics.widthPixels;
        final int heightPixels = displayMetrics.heightPixels;
        final Point point = new Point(widthPixels / 2, heightPixels / 2);
        final FeidApplication s3 = FeidApplication.getInstance();
        Checks.checkValue(s3, NativeBridge.decode(25900));
        final Context q = s3.getAppContext();
        Checks.checkValue(q, NativeBridge.decode(25901));
        // Example: a 1080 × 2340 display with a grid_3x dimension of 48 px gives a side of n =
        // 1080 − 96 = 984 around the centre (540, 1170), so faceBounds is (48, 678, 1032, 1662).
        // Because n / 2 uses integer division, an odd n loses one pixel.
        final int n = widthPixels - (int)q.getResources().getDimension(R.dimen.grid_3x) * 2;
        this.faceBounds = new Rect(point.x - n / 2, point.y - n / 2, point.x + n / 2, point.y + n / 2);
        // For modes other than CAMERA_16_9, the square moves up by half the screen height the
        // preview leaves unused, less the status bar. With heightPixels 2340, a preview height of
        // 1440 and a status bar of 72, it moves up (900 − 72) / 2 = 414 px.
        if (cameraMode != SelfieActivity.CameraMode.CAMERA_16_9) {
            final int n2 = displayMetrics.heightPixels - previewView.getLayoutParams().height;
            final DeviceInfo settings = this.settings;
            Checks.checkValue(settings, NativeBridge.decode(25902));
            this.faceBounds.offset(0, -((n2 - settings.getStatusBarHeight()) / 2));
        }
    }

    /**
     * Accepts either a single face inside the frame, or two faces of which exactly one passes
     * {@link MediaSessionCompat#J0(Rect)} and lies inside the frame.
     */
    public static final boolean hasSingleValidFace(final FaceDetectionAnalyzer analyzer, final List list, final Size size) {
        Rect rect = null;
        boolean valid = false;
        // A null list gives false. A single face is accepted if it is in frame; if it is not, the
        // size check below gives false. With exactly two faces, rect ends up holding the last box
        // that passes isNonEmptyRect, and the pair is accepted only if exactly one box passes and
        // that box is in frame. Any other count gives false.
        if (list != null) {
            final int count = list.size();
            final String message = NativeBridge.decode(25903);
            accepted: {
                if (count == 1) {
                    final Rect first = ((DetectedFace) list.get(0)).getBoundingBox();
                    Checks.checkValue(first, message);
                    if (analyzer.isFaceInFrame(first, size)) {
                        break accepted;
                    }
                }
                if (list.size() != 2) {
                    return valid;
                }
                final Rect first = ((DetectedFace) list.get(0)).getBoundingBox();
                Checks.checkValue(first, message);
                int matching;
                if (MediaSessionCompat.isNonEmptyRect(first)) {
                    rect = ((DetectedFace) list.get(0)).getBoundingBox();
                    matching = 1;
                } else {
                    matching = 0;
                }
                final Rect second = ((DetectedFace) list.get(1)).getBoundingBox();
                Checks.checkValue(second, NativeBridge.decode(25904));
                if (MediaSessionCompat.isNonEmptyRect(second)) {
                    matching++;
                    rect = ((DetectedFace) list.get(1)).getBoundingBox();
                }
                final FaceResult result = analyzer.new FaceResult(matching, rect);
                if (result.getCount() != 1) {
                    return valid;
                }
                final Rect resultRect = result.getRect();
                Checks.checkNotNull(resultRect);
                if (!analyzer.isFaceInFrame(resultRect, size)) {
                    return valid;
                }
            }
            valid = true;
        }
        return valid;
    }

    /**
     * Maps the detector box into preview-view coordinates before the test: x is scaled by view
     * width over frame height and then mirrored, and y is scaled by view height over frame width.
     * Example: a 640 × 480 frame and a 1080 × 1440 view give factors of 2.25; a 100-pixel box
     * centred at (240, 320) becomes centre (540, 720) with half-sides of 112.5, which is Rect
     * (427, 607, 652, 832).
     */
    private final boolean isFaceInFrame(final Rect rect, final Size size) {
        final ViewGroup.LayoutParams layoutParams = this.previewView.getLayoutParams();
        final float n = size.getWidth();
        final float n2 = size.getHeight();
        final float n3 = layoutParams.width;
        final float n4 = n3 / n2;
        final float n5 = layoutParams.height / n;
        final float n6 = n3 - rect.centerX() * n4;
        final float n7 = rect.centerY() * n5;
        final float n8 = rect.width() / 2.0f * n4;
        final float n9 = rect.height() / 2.0f * n5;
        final Rect rect2 = new Rect((int)(n6 - n8), (int)(n7 - n9), (int)(n6 + n8), (int)(n7 + n9));
        return this.faceBounds.contains(rect2);
    }

    @SuppressLint({"UnsafeExperimentalUsageError"})
    @Override
    public void analyze(final ImageProxy imageProxy) {
        Checks.checkParameter(imageProxy, NativeBridge.decode(25905));
        // Frames are dropped while a detection is pending or while analysis is disabled.
        if (this.busy.get()) {
            return;
        }
        if (!this.enabled) {
            return;
        }
        this.busy.set(true);
        final Image image = imageProxy.getImage();
        if (image != null) {
            final ImageInfo imageInfo = imageProxy.getImageInfo();
            Checks.checkValue(imageInfo, NativeBridge.decode(25906));
            final com.google.mlkit.vision.common.InputImage inputImage = com.google.mlkit.vision.common.InputImage.fromMediaImage(image, imageInfo.getRotationDegrees());
            Checks.checkValue(inputImage, NativeBridge.decode(25907));
            final Size size = new Size(imageProxy.getWidth(), imageProxy.getHeight());
            final FaceDetectorImpl detector = VisionContext.getInstance().get(FaceDetectorImpl.a.class).a();
            Checks.checkValue(detector, NativeBridge.decode(25908));
            final Task task = detector.j(inputImage);
            // Both listeners receive the frame size, this analyzer and the proxy; whichever one
            // runs resets busy and closes the proxy.
            task.addOnSuccessListener(new SuccessListener<>(size, this, imageProxy));
            task.addOnFailureListener(new FailureListener(size, this, imageProxy));
        }
    }

    /**
     * These static accessors give SuccessListener and FailureListener access to the analyzer's
     * private state.
     */
    public static final ErrorReporter getSettingsService(final FaceDetectionAnalyzer analyzer) {
        return analyzer.settingsService;
    }

    public static final boolean isProcessing(final FaceDetectionAnalyzer analyzer) {
        return analyzer.processing;
    }

    public static final Listener getListener(final FaceDetectionAnalyzer analyzer) {
        return analyzer.listener;
    }

    public static final String getTag() {
        return TAG;
    }

    public static final AtomicBoolean getBusyFlag(final FaceDetectionAnalyzer analyzer) {
        return analyzer.busy;
    }

    public static final void setProcessing(final FaceDetectionAnalyzer analyzer, final boolean processing) {
        analyzer.processing = processing;
    }

    public final void setListener(final Listener listener) {
        Checks.checkParameter(listener, NativeBridge.decode(25909));
        this.listener = listener;
    }

    /**
     * Disabling only stops new frames; a detection already in flight still completes and reaches
     * the listener.
     */
    public final void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Called from SuccessListener and FailureListener: onAnalysisStarted after recovery from a
     * failure, onError on the first failure of a run, onFaceAccepted for an acceptable frame, and
     * onFaceDetected for every other completed frame, including failed ones.
     */
    public interface Listener
    {
        void onAnalysisStarted();

        void onError();

        void onFaceAccepted();

        void onFaceDetected();
    }
}
