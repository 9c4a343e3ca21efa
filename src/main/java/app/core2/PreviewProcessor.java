/*
 * Runs single-shot autofocus on an android.hardware.Camera. focus() starts an autoFocus request
 * unless one is running, focus is locked, or the last attempt succeeded. The callback records the
 * outcome. A success keeps focusSuccess for 3 s, after which a Timer-run FocusResetTask clears it
 * and the next focus() runs again. Failures are counted: every second one switches between two
 * focus modes, the fourth triggers the listener's h(), and each one schedules a reset. Flags
 * shared with the camera callback and the timer thread are volatile.
 */
package app.core2;

import android.graphics.Rect;
import android.hardware.Camera;

import app.core.NativeBridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public final class PreviewProcessor implements FrameProcessor {

    public Camera camera;
    public volatile boolean focusing;
    public volatile boolean focusSuccess = false;
    public Timer resetTimer = null;
    private com.microblink.hardware.camera.b cameraListener;
    private com.microblink.hardware.a cameraInfo;
    private volatile boolean focusLocked = false;
    /**
     * Failed attempts in a row; it is reset to 0 on success.
     */
    private int focusAttempts = 0;
    private Rect[] focusAreas = null;
    /**
     * Raised when a request starts and lowered by the callback or by cancelFocus.
     */
    private volatile int focusRequests = 0;
    private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        private void setFocusMode(String newFocusMode) {
            Camera current = PreviewProcessor.this.camera;
            if (current == null) {
                return;
            }
            Camera.Parameters params;
            try {
                params = current.getParameters();
            } catch (RuntimeException ex) {
                Object[] objArr1 = new Object[0];
                com.microblink.util.e.g(this, ex, NativeBridge.getString(3736), objArr1);
                ErrorReporter.getBooleanEncoder();
                return;
            }
            List<String> supportedModes = params.getSupportedFocusModes();
            String currentFocusMode = params.getFocusMode();
            // Nothing changes when the camera reports no modes, does not support the requested
            // mode, or is already in it.
            if (supportedModes == null || !supportedModes.contains(newFocusMode) || newFocusMode.equals(currentFocusMode)) {
                return;
            }
            params.setFocusMode(newFocusMode);
            try {
                PreviewProcessor.this.camera.setParameters(params);
                ErrorReporter.getBooleanEncoder();
                return;
            } catch (RuntimeException ex) {
                Object[] objArr = new Object[0];
                com.microblink.util.e.c(PreviewProcessor.this, ex, NativeBridge.getString(3735), objArr);
            }
            ErrorReporter.getBooleanEncoder();
        }

        @Override
        public final void onAutoFocus(boolean success, Camera camera) {
            if (getCameraListener(PreviewProcessor.this) != null) {
                getCameraListener(PreviewProcessor.this).p(getFocusAreas(PreviewProcessor.this));
            }
            boolean rescheduleReset = false;
            PreviewProcessor.this.focusing = false;
            decrementFocusRequests(PreviewProcessor.this);
            getFocusRequests(PreviewProcessor.this);
            // When cameraInfo.x() returns true, the attempt counts as a success whatever the
            // camera reported.
            if (getCameraInfo(PreviewProcessor.this) != null && getCameraInfo(PreviewProcessor.this).x()) {
                success = true;
            }
            PreviewProcessor.this.focusSuccess = success;
            ErrorReporter.getBooleanEncoder();
            boolean isFocusSuccess = PreviewProcessor.this.focusSuccess;
            if (success) {
                scheduleReset(PreviewProcessor.this);
                resetFocusAttempts(PreviewProcessor.this);
            } else if (!isFocusLocked(PreviewProcessor.this)) {
                incrementFocusAttempts(PreviewProcessor.this);
                // Every second failed attempt switches between the two focus modes.
                toggleMode:
                {
                    // The toggle runs on even counts only: attempts 1 and 3 leave the mode alone,
                    // attempts 2 and 4 switch it. A mode that is neither of the two is left as it
                    // is.
                    if (getFocusAttempts(PreviewProcessor.this) % 2 == 0) {
                        Camera current = PreviewProcessor.this.camera;
                        if (current != null) {
                            Camera.Parameters params;
                            try {
                                params = current.getParameters();
                            } catch (RuntimeException ex) {
                                Object[] objArr2 = new Object[0];
                                com.microblink.util.e.g(this, ex, NativeBridge.getString(3739), objArr2);
                                ErrorReporter.getBooleanEncoder();
                                // Skips only the toggle; the check for a fourth attempt and the
                                // rescheduled reset still run.
                                break toggleMode;
                            }
                            String focusMode = params.getFocusMode();
                            String firstMode = NativeBridge.getString(3737);
                            boolean isFirstMode = firstMode.equals(focusMode);
                            String secondMode = NativeBridge.getString(3738);
                            if (isFirstMode) {
                                setFocusMode(secondMode);
                            } else if (secondMode.equals(focusMode)) {
                                setFocusMode(firstMode);
                            }
                        }
                    }
                }
                // Equal to 4, not at least 4, so h() fires once per run of failures until a
                // success resets the count.
                if (getFocusAttempts(PreviewProcessor.this) == 4 && getCameraListener(PreviewProcessor.this) != null) {
                    getCameraListener(PreviewProcessor.this).h();
                }
                rescheduleReset = true;
            }
            if (rescheduleReset) {
                scheduleReset(PreviewProcessor.this);
            }
        }
    };

    public PreviewProcessor(com.microblink.hardware.camera.b cameraListener, com.microblink.hardware.a cameraInfo) {
        this.cameraListener = cameraListener;
        this.cameraInfo = cameraInfo;
        // cameraInfo must answer p() with true, and a null cameraInfo fails here on the call.
        if (!cameraInfo.p()) {
            throw new IllegalArgumentException(NativeBridge.getString(23584));
        }
    }

    public static int getFocusRequests(PreviewProcessor previewProcessor) {
        return previewProcessor.focusRequests;
    }

    public static int incrementFocusAttempts(PreviewProcessor previewProcessor) {
        // Post-increment: the value before the increment is returned. decrementFocusRequests
        // returns its value the same way.
        return previewProcessor.focusAttempts++;
    }

    public static int getFocusAttempts(PreviewProcessor previewProcessor) {
        return previewProcessor.focusAttempts;
    }

    public static int resetFocusAttempts(PreviewProcessor previewProcessor) {
        previewProcessor.focusAttempts = 0;
        return 0;
    }

    public static int decrementFocusRequests(PreviewProcessor previewProcessor) {
        return previewProcessor.focusRequests--;
    }

    public static com.microblink.hardware.a getCameraInfo(PreviewProcessor previewProcessor) {
        return previewProcessor.cameraInfo;
    }

    public static com.microblink.hardware.camera.b getCameraListener(PreviewProcessor previewProcessor) {
        return previewProcessor.cameraListener;
    }

    /**
     * Replaces any pending timer with a new Timer whose task fires after 3000 ms.
     */
    public static void scheduleReset(PreviewProcessor previewProcessor) {
        if (previewProcessor.resetTimer != null) {
            previewProcessor.resetTimer.cancel();
        }
        previewProcessor.resetTimer = new Timer();
        previewProcessor.resetTimer.schedule(new FocusResetTask(previewProcessor), 3000);
    }

    public static boolean isFocusLocked(PreviewProcessor previewProcessor) {
        return previewProcessor.focusLocked;
    }

    public static Rect[] getFocusAreas(PreviewProcessor previewProcessor) {
        return previewProcessor.focusAreas;
    }

    @Override
    public final void cancelScheduledReset() {
        // Run by FocusResetTask on the timer's thread; clearing focusSuccess lets the next
        // focus(false) start a new request.
        focusSuccess = false;
        if (resetTimer != null) {
            resetTimer.cancel();
        }
        resetTimer = null;
    }

    @Override
    public final boolean isContinuous() {
        return false;
    }

    @Override
    public final void cancelFocus() {
        // Acts only while a request is in flight. focusing and focusRequests are reset even if
        // cancelAutoFocus throws.
        if (camera != null && focusing) {
            try {
                camera.cancelAutoFocus();
            } catch (RuntimeException ex) {
                Object[] objArr1 = new Object[0];
                com.microblink.util.e.g(this, ex, NativeBridge.getString(23585), objArr1);
                ErrorReporter.getBooleanEncoder();
            }
            focusing = false;
            focusRequests--;
        }
    }

    @Override
    public final boolean isFocusing() {
        return this.focusing;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final void lockFocus() {
        focusLocked = true;
        // A success is cleared, and focus() does nothing until unlockFocus.
        focusSuccess = false;
    }

    @Override
    public final void unlockFocus() {
        focusLocked = false;
    }

    @Override
    public final void release() {
        // With camera null, later focus() calls return at once.
        camera = null;
        if (resetTimer != null) {
            resetTimer.cancel();
        }
        resetTimer = null;
        cameraListener = null;
        cameraInfo = null;
        focusAreas = null;
    }

    @Override
    public final void refocus() {
        // Skipped while a recent success has not yet been reset.
        focus(false);
    }

    @Override
    public final void setCamera(Camera camera) {
        // focusSuccess is kept; only the in-flight flag and the pending reset are dropped.
        this.camera = camera;
        focusing = false;
        if (this.resetTimer != null) {
            this.resetTimer.cancel();
            this.resetTimer = null;
        }
    }

    @Override
    public final void setFocusAreas(Rect[] rects) {
        if (camera == null) {
            Object[] missingKeys = new Object[0];
            com.microblink.util.e.f(this, NativeBridge.getString(23588), missingKeys);
            return;
        }
        Camera.Parameters parameters;
        try {
            parameters = camera.getParameters();
        } catch (RuntimeException ex) {
            Object[] objArr = new Object[0];
            com.microblink.util.e.g(this, ex, NativeBridge.getString(23587), objArr);
            ErrorReporter.getBooleanEncoder();
            return;
        }
        ArrayList<Camera.Area> focusAreas;
        // A null array removes both focus and metering areas.
        if (rects == null) {
            focusAreas = null;
            parameters.setMeteringAreas(null);
        } else {
            focusAreas = new ArrayList<>();
            int i;
            // Both lists are capped by the camera's limits and use weight 1000. Example: with a
            // maximum of 1 focus area and three rects, only rects[0] becomes a focus area.
            for (i = 0; i < parameters.getMaxNumFocusAreas() && i < rects.length; i++) {
                focusAreas.add(new Camera.Area(rects[i], 1000));
            }
            ArrayList<Camera.Area> meteringAreas = new ArrayList<>();
            for (i = 0; i < parameters.getMaxNumMeteringAreas() && i < rects.length; i++) {
                meteringAreas.add(new Camera.Area(rects[i], 1000));
            }
            parameters.setMeteringAreas(meteringAreas);
        }
        parameters.setFocusAreas(focusAreas);
        try {
            camera.setParameters(parameters);
            // Reached only if setParameters succeeds; the areas are then stored, the last success
            // is cleared and focus restarts. On failure the old areas stay.
            this.focusAreas = rects;
            cancelScheduledReset();
            focus(false);
        } catch (RuntimeException ex) {
            Object[] objArr2 = new Object[0];
            com.microblink.util.e.b(this, NativeBridge.getString(23586), objArr2);
            ErrorReporter.getBooleanEncoder();
        }
    }

    @Override
    public final boolean isFocusSuccess() {
        return this.focusSuccess;
    }

    @Override
    public final void focus(boolean ignoreFocusSuccess) {
        if (camera != null && autoFocusCallback != null && !focusLocked) {
            // Passing true forces a new request even after a success that has not been reset.
            if (focusSuccess && !ignoreFocusSuccess) {
                return;
            }
            if (!focusing) {
                try {
                    focusing = true;
                    // A pending reset is cancelled, so it cannot clear focusSuccess while this
                    // request runs.
                    if (resetTimer != null) {
                        resetTimer.cancel();
                        resetTimer = null;
                    }
                    focusRequests++;
                    if (cameraListener != null) {
                        cameraListener.t(focusAreas);
                    }
                    camera.autoFocus(autoFocusCallback);
                } catch (RuntimeException ex) {
                    Object[] objArr1 = new Object[0];
                    com.microblink.util.e.g(this, ex, NativeBridge.getString(23589), objArr1);
                    // A failed start is reported through the callback as a failure, so the count
                    // incremented above is lowered again and the attempt is counted.
                    autoFocusCallback.onAutoFocus(false, camera);
                    ErrorReporter.getBooleanEncoder();
                }
            }
        }
    }
}
