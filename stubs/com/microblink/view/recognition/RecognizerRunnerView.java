// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink.view.recognition;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.microblink.entities.recognizers.b;
import com.microblink.hardware.d;

import app.core2.OrientationChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera view that runs recognizers. The stand-in has no camera or engine: it holds its overlays and
 * settings, follows the lifecycle calls, and never delivers a result.
 */
public class RecognizerRunnerView extends FrameLayout {
    private final List<OrientationChangeListener> orientationListeners = new ArrayList<>();
    private b recognizerBundle;
    private c scanResultListener;
    private Object cameraEventsListener;
    private RectF[] scanningRegions;
    private a state = a.DESTROYED;
    private boolean scanningPaused;

    public RecognizerRunnerView(Context context) {
        super(context);
    }

    public RecognizerRunnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getHostScreenOrientation() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 0 : 1;
    }

    public int getInitialOrientation() {
        return getHostScreenOrientation();
    }

    public void setRecognizerBundle(b bundle) {
        recognizerBundle = bundle;
    }

    public void setScanResultListener(c listener) {
        scanResultListener = listener;
    }

    public void setCameraEventsListener(Object listener) {
        cameraEventsListener = listener;
    }

    /** Adds an overlay view on top of the camera preview. */
    public void O(View overlay, boolean rotatable, int index) {
        addView(overlay);
    }

    /** Adds a view on top of the camera preview. */
    public void addChildView(View view, boolean rotatable) {
        addView(view);
    }

    /** Adds an orientation listener. */
    public void j(OrientationChangeListener listener) {
        orientationListeners.add(listener);
    }

    /** Sets the regions of the frame that are scanned. */
    public void L(RectF[] regions, boolean rotateWithDevice) {
        scanningRegions = regions;
    }

    /** Pauses scanning. */
    public void A0() {
        scanningPaused = true;
    }

    /** Resumes scanning. */
    public void C0(boolean resetState) {
        scanningPaused = false;
    }

    /** Switches the torch; there is no torch, so the change fails. */
    public void M(boolean on, d listener) {
        if (listener != null) {
            listener.a(false);
        }
    }

    public a getCameraViewState() {
        return state;
    }

    public void create() {
        state = a.CREATED;
    }

    public void start() {
    }

    public void resume() {
        state = a.RESUMED;
    }

    public void pause() {
        state = a.CREATED;
    }

    public void stop() {
    }

    public void destroy() {
        state = a.DESTROYED;
    }
}
