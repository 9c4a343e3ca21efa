package app.core2;

import android.app.Activity;

import com.microblink.view.recognition.RecognizerRunnerView;

/** Presents the scan overlay: messages, styles and the views over the recognizer view. */
public interface OverlayPresenter {
    void onDetach();

    void showInitialMessage();

    void showRetryMessage();

    void onFocusChanged(boolean focusing);

    void onTorchChanged(boolean torchOn);

    void showGlareMessage(boolean showGlare);

    void cancelPending();

    void onPause();

    void onResume();

    void onRecognizerState(com.microblink.view.recognition.a state);

    TextStyle createDefaultStyle();

    TextStyle createErrorStyle();

    TextStyle createSuccessStyle();

    /**
     * The delay before messages start; the default presenter returns 0.
     */
    long getStartDelay();

    void attachOverlay(Activity activity, RecognizerRunnerView cameraView);

    ScanOverlay createOverlay(RecognizerRunnerView cameraView);
}
