package app.core2;

import android.app.Activity;

import com.microblink.view.recognition.RecognizerRunnerView;

/** Overlay presenter with the default look: no views of its own, styles from the overlay settings. */
public class OverlayPresenterImpl implements OverlayPresenter {
    private final OverlaySettings settings;
    /**
     * Used as both the first and the second style argument of every TextStyle made here.
     */
    private final int style;

    public OverlayPresenterImpl(OverlaySettings settings, int style) {
        this.settings = settings;
        this.style = style;
    }

    /**
     * The lifecycle and message callbacks are left empty, as this presenter has no views of its
     * own to update.
     */
    @Override
    public void onDetach() {
    }

    @Override
    public void showInitialMessage() {
    }

    @Override
    public void showRetryMessage() {
    }

    @Override
    public void onFocusChanged(boolean focusing) {
    }

    @Override
    public void onTorchChanged(boolean torchOn) {
    }

    @Override
    public void showGlareMessage(boolean showGlare) {
    }

    @Override
    public void cancelPending() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onRecognizerState(com.microblink.view.recognition.a state) {
    }

    @Override
    public TextStyle createDefaultStyle() {
        // Without settings the colour is 0, which is the default one.
        return new TextStyle(style, style, settings == null ? 0 : settings.primary);
    }

    @Override
    public TextStyle createErrorStyle() {
        return new TextStyle(style, style, settings == null ? 0 : settings.highlight);
    }

    @Override
    public TextStyle createSuccessStyle() {
        return new TextStyle(style, style, settings == null ? 0 : settings.accent);
    }

    @Override
    public long getStartDelay() {
        // No delay.
        return 0;
    }

    @Override
    public void attachOverlay(Activity activity, RecognizerRunnerView cameraView) {
    }

    @Override
    public ScanOverlay createOverlay(RecognizerRunnerView cameraView) {
        // Returns a new, separate overlay on each call; cameraView is not used.
        return new ScanOverlay();
    }
}
