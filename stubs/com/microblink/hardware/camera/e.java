// Stand-in for the document-recognition SDK's camera settings (com.microblink.hardware.camera.e, not served).
package com.microblink.hardware.camera;

import app.core2.CameraStateListener;

/** Camera settings with their defaults; the letters are the names the callers use. */
public class e {
    /** Which camera API to use. */
    public enum a {
        DEFAULT,
        CAMERA1,
        CAMERA2
    }

    private float zoom = 0f;
    private CameraStateListener listener;

    /** Least number of preview pixels. */
    public int b() {
        return 230400;
    }

    /** Whether to keep the preview running on errors. */
    public boolean c() {
        return false;
    }

    /** Whether autofocus is required. */
    public boolean d() {
        return false;
    }

    /** Zoom level, 0 to 1. */
    public float g() {
        return zoom;
    }

    public void i(float zoom) {
        this.zoom = zoom;
    }

    /** Whether to use autofocus. */
    public boolean k() {
        return true;
    }

    /** Number of images for high-resolution frames. */
    public int l() {
        return 2;
    }

    /** Whether high-resolution frames are wanted. */
    public boolean m() {
        return false;
    }

    /** Whether metering areas are used. */
    public boolean p() {
        return true;
    }

    /** Listener for camera state changes, or null. */
    public CameraStateListener r() {
        return listener;
    }

    public void w(CameraStateListener listener) {
        this.listener = listener;
    }

    /** Which camera to open. */
    public d s() {
        return d.CAMERA_DEFAULT;
    }

    /** Preview resolution preset. */
    public h t() {
        return h.VIDEO_RESOLUTION_DEFAULT;
    }

    /** Frame source options, or null for defaults. */
    public Object u() {
        return null;
    }

    /** Camera API to use. */
    public a v() {
        return a.DEFAULT;
    }

    /** Whether focus results are always treated as success. */
    public boolean x() {
        return false;
    }
}
