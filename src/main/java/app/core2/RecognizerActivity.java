/*
 * Bridges an ActivityHost's lifecycle and camera events to a RecognizerRunnerView for subclasses.
 * attach must run first to register both listeners and the layout, and then bindHost supplies the
 * view and binds the result holder. The lifecycle callback keeps state in step with the host, and
 * camera errors and subclass hooks are routed by that state.
 */
package app.core2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.microblink.view.recognition.RecognizerRunnerView;

public abstract class RecognizerActivity implements RecognizerContract {

    public ActivityHost host;
    public RecognizerRunnerView recognizerView;
    public AlertDialog alertDialog;
    /**
     * onPause returns the state to STARTED and onStop returns it to CREATED, so dialogs are shown
     * only while the host is started or resumed.
     */
    public LifecycleState state = LifecycleState.DESTROYED;
    public Handler mainHandler;
    public ResultHolder resultHolder;
    public ScanOverlay processor;

    private final CameraListener2 recognizerCallback = new CameraListenerAdapter() {

        @Override
        public void onCameraOpened() {

            // The overlay processor is reset each time the camera opens, before any region is
            // passed to the view.
            processor.reset();

            if (state == LifecycleState.RESUMED) {
                // Only when resumed is a single rectangle, built from 0.33 values, passed to the
                // view together with true.
                recognizerView.L(new RectF[]{new com.microblink.geometry.d(0.33f, 0.33f, 0.33f, 0.33f).h()}, true);
            }
        }

        @Override
        public void onCameraError(Throwable throwable) {

            ErrorDialogFactory factory = new ErrorDialogFactory();
            alertDialog = factory.createErrorDialog(host.getActivity(), throwable, new Runnable() {
                @Override
                public void run() {
                    host.getActivity().onBackPressed();
                }
            });

            // The dialog is shown at once only when started or resumed; otherwise it stays in
            // alertDialog until onResume shows it. The reference is cleared after showing so the
            // dialog is shown only once.
            if (state == LifecycleState.RESUMED
                    || state == LifecycleState.STARTED) {

                alertDialog.show();
                alertDialog = null;
            }
        }

        @Override
        public void onPreviewStarted() {
        }

        @Override
        public void onPreviewStopped() {

        }

        @Override
        public void onCameraClosed() {
        }

        @Override
        public void onDetectedRects(Rect[] rects) {

        }

        @Override
        public void onValidRects(Rect[] rects) {

        }
    };
    private final RecognizerLifecycleCallback lifecycleCallback = new RecognizerLifecycleCallback() {

        @Override
        public void onStart() {
            state = LifecycleState.STARTED;
        }

        @Override
        public void onStop() {
            state = LifecycleState.CREATED;
        }

        @Override
        public void onResume() {

            state = LifecycleState.RESUMED;

            // Shows a camera error dialog that was held back while the host was not visible.
            if (alertDialog != null) {
                alertDialog.show();
                alertDialog = null;
            }

            onRecognizerResume();
        }

        @Override
        public void onPause() {

            state = LifecycleState.STARTED;

            onRecognizerPause();
        }

        @Override
        public void onDestroy() {

            state = LifecycleState.DESTROYED;

            resultHolder.clear();

            host = null;

            // A null token removes every pending callback and message on the main-thread handler,
            // so nothing posted earlier runs after releaseResources.
            mainHandler.removeCallbacksAndMessages(null);

            releaseResources();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {

            state = LifecycleState.CREATED;
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {

            onRecognizerSaveState();
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {

            onRecognizerConfigChanged();
        }
    };

    public RecognizerActivity() {
        // The handler is bound to the main looper, so posted work runs on the UI thread whichever
        // thread builds this object.
        mainHandler = new Handler(Looper.getMainLooper());
        resultHolder = new ResultHolder();
        processor = new ScanOverlay();
    }

    public abstract int getLayoutResId();
    public abstract int getOverlayResId();
    public abstract boolean isCameraRequired();
    public abstract void onRecognizerResume();
    public abstract void onRecognizerPause();
    public abstract void onRecognizerSaveState();
    public abstract void onRecognizerConfigChanged();
    public abstract void releaseResources();

    /**
     * Valid only after attach and before onDestroy, which sets host to null.
     */
    public final Context getContext() {
        return host.getActivity();
    }

    public void attach(ActivityHost host, Activity activity) {
        this.host = host;
        host.registerCameraListener(recognizerCallback);
        host.registerLifecycleCallback(lifecycleCallback);
        host.setLayoutResId(getLayoutResId());
    }

    public void bindHost(ActivityHost host) {
        recognizerView = host.getRecognizerView();
        resultHolder.bind(host.getActivity(), getOverlayResId());
    }

    public void pauseRecognition() {
        // This call and resumeRecognition's are skipped until bindHost has supplied the view.
        if (recognizerView != null) {
            recognizerView.A0();
        }
    }

    public void resumeRecognition() {
        if (recognizerView != null) {
            recognizerView.C0(isCameraRequired());
        }
    }
}
