// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink.fragment.overlay.blinkid.reticleui;

import android.app.Activity;

import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.a;

import app.core2.OverlayPresenter;
import app.core2.ScanOverlay;
import app.core2.TextStyle;

/** The reticle overlay's presenter. The stand-in shows nothing of its own. */
public class h implements OverlayPresenter {
    private final boolean showCancel;
    private final g strings;
    private final int style;

    public h(boolean showCancel, g strings, int style) {
        this.showCancel = showCancel;
        this.strings = strings;
        this.style = style;
    }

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
    public void onRecognizerState(a state) {
    }

    @Override
    public TextStyle createDefaultStyle() {
        return new TextStyle(style, style, 0);
    }

    @Override
    public TextStyle createErrorStyle() {
        return new TextStyle(style, style, 0);
    }

    @Override
    public TextStyle createSuccessStyle() {
        return new TextStyle(style, style, 0);
    }

    @Override
    public long getStartDelay() {
        return 0;
    }

    @Override
    public void attachOverlay(Activity activity, RecognizerRunnerView cameraView) {
    }

    @Override
    public ScanOverlay createOverlay(RecognizerRunnerView cameraView) {
        return new ScanOverlay();
    }
}
