/*
 * Hosts a camera preview surface and starts the camera source only when a source has been supplied
 * and the surface exists. Two flags hold that state: startPending is set by setCameraSource and
 * cleared after a successful start, and surfaceAvailable follows the surface's create and destroy
 * callbacks. startCameraIfReady is tried from each of the three places that can complete the
 * condition: setting a source, surface creation and layout. stop and release pass through to the
 * current source, and release also drops it.
 */
package com.ralvivia.frejaeid.services.camera.qrCodeScannerGoogleImpl;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.core.NativeBridge;

import java.io.IOException;

public class CameraSourcePreview extends ViewGroup {

    // ============================================================= //
    //                          Constants                            //
    // ============================================================= //

    private static final String TAG = CameraSourcePreview.class.getSimpleName();

    // ============================================================= //
    //                      Instance Variables                       //
    // ============================================================= //

    private SurfaceView surfaceView;

    /**
     * Null until setCameraSource supplies one, and null again after release.
     */
    private CameraSource cameraSource;

    /**
     * Stays true from setCameraSource until a start call succeeds, so a start that throws is
     * attempted again on the next trigger.
     */
    private boolean startPending = false;

    private boolean surfaceAvailable = false;

    // ============================================================= //
    //                          Constructors                         //
    // ============================================================= //

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.surfaceView = new SurfaceView(context);
        this.surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(this.surfaceView);

    }

    // ============================================================= //
    //                         Getters/Setters                       //
    // ============================================================= //
    public void setCameraSource(CameraSource cameraSourceIn) throws IOException, SecurityException {

        // Stop the previous source when the source is cleared
        if (null == cameraSourceIn) {
            // Only the clearing path stops the old source, and it is not released here.
            if (null != this.cameraSource) {
                this.cameraSource.stop();
            }
        }

        this.cameraSource = cameraSourceIn;

        if (null != this.cameraSource) {
            // The start is only marked as pending, because the surface may not exist yet.
            this.startPending = true;
            startCameraIfReady();
        }
    }

    // ============================================================= //
    //                      Public instance methods                  //
    // ============================================================= //

    /**
     * Releases the camera source
     */
    public void release() {
        if (null != this.cameraSource) {
            this.cameraSource.release();
            // Dropping the reference turns later stop and start attempts into no-ops until a new
            // source is set.
            this.cameraSource = null;
        }
    }

    /**
     * Stops camera-source. {@link CameraSource#start(SurfaceHolder)} can be
     * called again to relaunch
     */
    public void stop() {
        if (null != this.cameraSource) {
            this.cameraSource.stop();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {

        // Children are laid out at the full real display size
        Point point = new Point();
        // The service is used as the WindowManager to read the display's real size, which covers
        // the full physical screen rather than this view's bounds.
        final WindowManager wm = (WindowManager) getContext().getSystemService(NativeBridge.___78(3267));
        wm.getDefaultDisplay().getRealSize(point);
        int width = point.x;
        int height = point.y;

        for (int i = 0; i < getChildCount(); ++i) {
            getChildAt(i).layout(0, 0, width, height);
        }

        // Start failures are caught here because onLayout cannot declare IOException; startPending
        // stays set, so the next trigger tries again.
        try {
            startCameraIfReady();
        } catch (SecurityException se) {

        } catch (IOException e) {

        }
    }

    // ============================================================= //
    //                        Private instance methods               //
    // ============================================================= //

    private void startCameraIfReady() throws IOException, SecurityException {
        if (this.startPending && this.surfaceAvailable && null != this.cameraSource) {
            // start runs before startPending is cleared, so an exception from it leaves the
            // request pending.
            this.cameraSource.start(this.surfaceView.getHolder());
            this.startPending = false;
        }
    }

    // ============================================================= //
    //                          Inner classes                        //
    // ============================================================= //

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            surfaceAvailable = true;
            try {
                startCameraIfReady();
            } catch (SecurityException se) {

            } catch (IOException e) {

            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            // The camera is not stopped here; the flag only blocks new starts until the surface is
            // created again.
            surfaceAvailable = false;

        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }

}
