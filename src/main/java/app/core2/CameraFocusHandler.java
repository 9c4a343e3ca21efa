/*
 * Drives one-shot autofocus on an android.hardware.Camera and mirrors focus progress into a
 * callback. setCamera stores the camera and installs a move listener that keeps focusInProgress
 * and focused current while the camera refocuses on its own. startFocus switches the focus mode
 * through CameraParameters, reports the current areas to the callback and calls autoFocus. The
 * completion callback clears the request flags, records the outcome and sets a focus mode again.
 * setFocusAreas only stores areas once setCamera has supplied a camera, and release drops every
 * reference so later callbacks skip their callback and camera work.
 */
package app.core2;

import android.graphics.Rect;
import android.hardware.Camera;

import app.core.___9;

import java.util.ArrayList;

public final class CameraFocusHandler implements FrameProcessor {
    /**
     * Stays null until setCamera gets a non-null camera; every camera operation in this class
     * checks it first.
     */
    private Camera camera = null;
    private Rect[] focusAreas = null;
    /**
     * Set from the autofocus outcome or the move listener and cleared by reset; while true,
     * startFocus does nothing unless grabFrames forces a new pass.
     */
    private boolean focused = false;
    /**
     * True from just before autoFocus until its completion, a thrown failure or cancelFocus; it
     * keeps a second request from being issued while one is pending.
     */
    private boolean focusRequested = false;
    private com.microblink.hardware.camera.b callback;
    private boolean meteringEnabled;
    /**
     * Also written by the move listener, so it can be true without any request from this class.
     */
    private boolean focusInProgress = false;
    private com.microblink.hardware.a cameraConfig;

    public CameraFocusHandler(com.microblink.hardware.camera.b callback, com.microblink.hardware.a cameraConfig, boolean meteringEnabled) {
        this.callback = callback;
        this.cameraConfig = cameraConfig;
        // A config whose p() is false is rejected with IllegalArgumentException, so a constructed
        // handler always had an accepted config.
        if(!cameraConfig.p()) {
            throw new IllegalArgumentException(___9.___78(7271));
        } else {
            this.meteringEnabled = meteringEnabled;
        }
    }

    @Override
    public void startFocus(boolean grabFrames) {
        // Runs only when not yet focused or when grabFrames forces it; for example, focused true
        // and grabFrames false returns at once.
        if(!this.focused || grabFrames) {
            if (!this.focusRequested && this.camera != null) {
                CameraParameters cParams;
                // If the parameters cannot be read, the method returns before any flag changes, so
                // a later call can try again.
                try {
                    cParams = new CameraParameters(this.camera);
                } catch (RuntimeException ex) {
                    CameraTrace.trace();
                    com.microblink.util.e.g(this, ex, ___9.___78(7281), new Object[0]);
                    return;
                }
                cParams.selectFocusMode(this.meteringEnabled);

                // A failure to apply the mode is passed to g on e but does not stop the request;
                // autoFocus still runs with whatever mode the camera already has.
                try {
                    cParams.applyTo(this.camera);
                } catch (RuntimeException ex) {
                    CameraTrace.trace();
                    com.microblink.util.e.g(this, ex, ___9.___78(7277), new Object[0]);
                }

                // The callback gets t with the current areas before the request and p with the
                // same areas once it ends.
                if(this.callback != null) {
                    this.callback.t(this.focusAreas);
                }

                // Both flags are set before autoFocus so isFocusBusy reports true at once; the
                // completion callback and the catch below clear them.
                this.focusRequested = true;
                this.focusInProgress = true;

                try {
                    this.camera.autoFocus(new Camera.AutoFocusCallback() {
                        @Override
                        public final void onAutoFocus(boolean success, Camera camera) {

                            CameraFocusHandler.this.focusRequested = false;
                            CameraFocusHandler.this.focusInProgress = false;
                            // When a config is present and x() is true, the outcome counts as
                            // success whatever the camera reports; for example, success false with
                            // x() true sets focused to true and skips h.
                            boolean fixSuccess = (CameraFocusHandler.this.cameraConfig == null || !CameraFocusHandler.this.cameraConfig.x()) ? success : true;
                            if(CameraFocusHandler.this.callback != null) {
                                CameraFocusHandler.this.callback.p(CameraFocusHandler.this.focusAreas);
                                // focused changes here only while a callback is set; after release
                                // it keeps its last value.
                                CameraFocusHandler.this.focused = fixSuccess;
                                if(!fixSuccess) {
                                    CameraFocusHandler.this.callback.h();
                                }
                            }

                            // The field decides whether to reset the mode, because release nulls
                            // it, but the reset is applied to the camera passed into onAutoFocus.
                            if(CameraFocusHandler.this.camera != null) {
                                try {
                                    Camera.Parameters params = camera.getParameters();
                                    params.setFocusMode(___9.___78(18713));
                                    camera.setParameters(params);
                                } catch (RuntimeException ex) {
                                    CameraTrace.trace();
                                    com.microblink.util.e.g(CameraFocusHandler.this, ex, ___9.___78(18714), new Object[0]);
                                }
                            }

                            CameraTrace.trace();
                        }
                    });
                } catch (RuntimeException ex) {
                    // If autoFocus throws, the state is rolled back as if an unsuccessful request
                    // had finished: flags cleared, focused false, p called and a focus mode set
                    // again.
                    CameraTrace.trace();
                    com.microblink.util.e.g(this, ex, ___9.___78(7278), new Object[0]);
                    this.focusRequested = false;
                    this.focusInProgress = false;
                    this.focused = false;
                    if(this.callback != null) {
                        this.callback.p(this.focusAreas);
                    }

                    if(this.camera != null) {
                        try {
                            Camera.Parameters params = this.camera.getParameters();
                            params.setFocusMode(___9.___78(7279));
                            this.camera.setParameters(params);
                        } catch (RuntimeException ex2) {
                            CameraTrace.trace();
                            com.microblink.util.e.g(this, ex2, ___9.___78(7280), new Object[0]);
                        }
                    }
                }

            }
        }
    }

    @Override()
    public void cancelFocus() {
        // Acts only on a request this handler started; after cancelling it clears both flags and
        // sets a focus mode, all inside one try.
        if(this.camera != null && this.focusRequested) {
            try {
                this.camera.cancelAutoFocus();
                this.focusRequested = false;
                this.focusInProgress = false;
                Camera.Parameters params = this.camera.getParameters();
                params.setFocusMode(___9.___78(7272));
                this.camera.setParameters(params);
            } catch (RuntimeException ex) {
                CameraTrace.trace();
                com.microblink.util.e.g(this, ex, ___9.___78(7273), new Object[0]);
            }
        }

    }

    @Override()
    public void reset() {
        // Clearing focused lets the next startFocus run even without grabFrames.
        this.focused = false;
    }

    @Override()
    public boolean isFocusBusy() {
        // Busy while this class has a request pending or the move listener last reported movement.
        return this.focusInProgress || this.focusRequested;
    }

    @Override()
    public void pause() {
    }

    @Override()
    public void resume() {
    }

    @Override()
    public boolean isMeteringSupported() {
        return true;
    }

    @Override()
    public boolean isFocused() {
        return this.focused;
    }

    @Override()
    public boolean isSupported() {
        return true;
    }

    @Override()
    public void stop() {
    }

    @Override()
    public void release() {
        // Only references are dropped; no camera method is called, so the camera keeps its current
        // parameters and listeners.
        this.camera = null;
        this.callback = null;
        this.focusAreas = null;
        this.cameraConfig = null;
    }

    @Override()
    public void setCamera(Camera camera) {
        // A null camera is ignored and the earlier camera, if any, stays in use.
        if(camera != null) {
            this.camera = camera;
            camera.setAutoFocusMoveCallback(new Camera.AutoFocusMoveCallback() {
                @Override
                public final void onAutoFocusMoving(boolean inProgress, Camera camera) {
                    // focusInProgress always follows the camera; focused and the t or p call
                    // happen only while a callback is set, true once movement stops.
                    CameraFocusHandler.this.focusInProgress = inProgress;
                    if(CameraFocusHandler.this.callback != null) {
                        if(inProgress) {
                            CameraFocusHandler.this.callback.t(CameraFocusHandler.this.focusAreas);
                            CameraFocusHandler.this.focused = false;
                        } else {
                            CameraFocusHandler.this.callback.p(CameraFocusHandler.this.focusAreas);
                            CameraFocusHandler.this.focused = true;
                        }
                    }

                }
            });
        }

    }

    @Override()
    public void setFocusAreas(Rect[] areas) {
        if(this.camera != null) {
            Camera.Parameters params;
            try {
                // On a read failure the method returns and focusAreas keeps its previous value.
                params = this.camera.getParameters();
            } catch (RuntimeException ex) {
                CameraTrace.trace();
                com.microblink.util.e.g(this, ex, ___9.___78(7275), new Object[0]);
                return;
            }

            ArrayList cameraAreas = null;
            ArrayList meteringAreas;
            // Null clears metering and passes a null focus list; otherwise each list takes areas
            // in array order up to the camera's maximum, each with the top weight 1000. For
            // example, three areas with a focus limit of 1 and a metering limit of 2 give one
            // focus area and two metering areas.
            if(areas == null) {
                params.setMeteringAreas(null);
            } else {
                cameraAreas = new ArrayList();

                int i;
                for(i = 0; i < params.getMaxNumFocusAreas() && i < areas.length; ++i) {
                    cameraAreas.add(new Camera.Area(areas[i], 1000));
                }

                meteringAreas = new ArrayList();

                for(i = 0; i < params.getMaxNumMeteringAreas() && i < areas.length; ++i) {
                    meteringAreas.add(new Camera.Area(areas[i], 1000));
                }

                params.setMeteringAreas(meteringAreas);
            }

            params.setFocusAreas(cameraAreas);

            try {
                this.camera.setParameters(params);
                // The areas are stored only after the camera accepts them, so the callbacks keep
                // reporting the old areas if setParameters throws.
                this.focusAreas = areas;
            } catch (RuntimeException ex) {
                CameraTrace.trace();
                com.microblink.util.e.b(this, ___9.___78(7274), new Object[0]);
            }
        } else {
            // Without a camera the areas are not stored and only f on e is called.
            com.microblink.util.e.f(this, ___9.___78(7276), new Object[0]);
        }

    }
}
