/*
 * Shared click handler for the three overlay buttons. clickId 0 calls the back callback, 1 the
 * camera-change callback and 2 the capture callback. Each callback is fetched from the
 * FaceDetectionOverlayView at click time, so callbacks set after construction are used, and a null
 * callback turns the click into a no-op.
 */
package com.ralvivia.frejaeid.customviews.camerax;

import android.view.View;

import app.core2.Function0;
import kotlin.Unit;

public final class OverlayClickListener implements View.OnClickListener {
    public final int clickId;
    /**
     * Typed as Object and cast on each click, so it must be a FaceDetectionOverlayView or the
     * click throws ClassCastException.
     */
    public final Object overlayView;

    @Override
    public final void onClick(View v) {
        int idx = clickId;
        if (idx != 0) {
            if (idx != 1) {
                // Any other clickId throws a NullPointerException.
                if (idx != 2)
                    throw null;

                Function0<Unit> listener = ((FaceDetectionOverlayView)overlayView).getOnCaptureButtonClickListener();
                if (listener != null) {
                    Unit unit = (Unit) listener.invoke();
                }
                return;
            }
            Function0<Unit> listener = ((FaceDetectionOverlayView)overlayView).getOnCameraChangeClickListener();

            if (listener != null) {
                Unit unit = (Unit) listener.invoke();
            }
            return;
        }
        Function0<Unit> listener = ((FaceDetectionOverlayView)overlayView).getOnToolbarBackClickListener();
        if (listener != null) {
            Unit unit = (Unit) listener.invoke();
        }
    }

    public OverlayClickListener(int clickId, Object overlayView) {
        this.clickId = clickId;
        this.overlayView = overlayView;
    }
}
