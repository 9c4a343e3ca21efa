/*
 * Tracks camera2 autofocus for a capture session. readCharacteristics decides from the lens and
 * device flags whether continuous autofocus and an extra request key are used, and applyAfMode
 * writes those choices into a request. Each capture result is passed to onAfStateChanged, which
 * keeps the previous CONTROL_AF_STATE in state. On moves into and out of the scanning states 1 and
 * 3, and on first reaching state 4 while unlocked, it pushes ZoomController's current metering
 * regions to the callback. reset must run before setFocusLocked, or before onAfStateChanged sees
 * state 4, 5 or 6, because focusLocked is created there.
 */
package app.core2;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

import java.util.concurrent.atomic.AtomicBoolean;

@TargetApi(21)
public final class FocusController{
    private boolean autoFocusAvailable = false;
    private boolean afModeSupported = false;
    /**
     * Created by reset with the value true. While it is true, the locked AF states 4 to 6 make
     * onAfStateChanged return false.
     */
    private AtomicBoolean focusLocked;
    /**
     * Last CONTROL_AF_STATE seen (0 after reset), compared with the new one to detect entering or
     * leaving the scanning states 1 and 3.
     */
    private int state;

    public final void reset() {
        focusLocked = new AtomicBoolean(true);
        state = 0;
    }

    public final boolean isAutoFocusAvailable() {
        return autoFocusAvailable;
    }

    public final boolean isFocusSettled() {
        // True when the last reported state was PASSIVE_FOCUSED (2) or FOCUSED_LOCKED (4).
        return state == 4 || state == 2;
    }

    public final void readCharacteristics(CameraCharacteristics cameraCharacteristics, com.microblink.hardware.a profileManager) {
        Float minimumFocusDistance = cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
        // A missing value counts as able to focus. A minimum focus distance of 0 means a
        // fixed-focus lens, which turns autofocus off.
        autoFocusAvailable = minimumFocusDistance == null || minimumFocusDistance != 0.0F;
        if (MediaSessionCompat.isSamsungDevice()) {
            try {
                Boolean result = cameraCharacteristics.get(CameraKeys.FLAG_KEY);
                if (result != null) {
                    // With the flag true, g() returning true turns the option off; otherwise the
                    // flag's value is kept. Example: flag true and g() true gives false. Flag
                    // false stays false, and g() is not called.
                    afModeSupported = result && profileManager.g() ? Boolean.FALSE : result;
                }
            } catch (IllegalArgumentException exc) {
                afModeSupported = false;
            }
        }
    }

    public final void applyAfMode(CaptureRequest.Builder builderReq) {
        // Continuous-picture autofocus when the lens can focus, otherwise autofocus off.
        builderReq.set(CaptureRequest.CONTROL_AF_MODE, autoFocusAvailable ? CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE : CaptureRequest.CONTROL_AF_MODE_OFF);
        if (afModeSupported) {
            // Set to 1 only where readCharacteristics enabled the option.
            builderReq.set(CameraCaptureKeys.EXPOSURE_COMPENSATION_KEY, 1);
        }
    }

    /**
     * Returns whether this frame counts as focused: true only for state 4, 5 or 6 while
     * focusLocked is false. A null AF state is logged and returns false without updating the
     * stored state.
     */
    public final boolean onAfStateChanged(TotalCaptureResult captureResult, com.microblink.hardware.camera.b callback, ZoomController zoomController) {
        Integer afState = captureResult.get(CaptureResult.CONTROL_AF_STATE);
        CaptureHooks.onCaptureResult();
        // This local is the return value; this.state still holds the previous frame's AF state.
        boolean state;
        if (afState == null) {
            com.microblink.util.e.h(this, NativeBridge.getString(17248), new Object[0]);
            return false;
        } else {
            switch (afState) {
                case 0:
                    // Going from a scan (previous state 1 or 3) to INACTIVE reports the current
                    // regions as focus regions.
                    if (this.state == 3 || this.state == 1) {
                        Rect[] regions = zoomController.getMeteringRegions();
                        FocusCallbacks.of(callback).setFocusRegions(regions);
                    }
                    state = false;
                    break;
                case 1:
                    state = false;
                    // Entering PASSIVE_SCAN from a state other than a scan reports the regions as
                    // pending; staying within a scan reports nothing. Example: 2 then 1 calls
                    // setPendingFocusRegions, but 3 then 1 does not.
                    if (this.state != 3) {
                        if (this.state != 1) {
                            Rect[] regions = zoomController.getMeteringRegions();
                            FocusCallbacks.of(callback).setPendingFocusRegions(regions);
                            state = false;
                        } else {
                            state = false;
                        }
                    }
                    break;
                case 2:
                    state = false;
                    if (this.state == 3 || this.state == 1) {
                        Rect[] regions = zoomController.getMeteringRegions();
                        FocusCallbacks.of(callback).setFocusRegions(regions);
                    }
                    break;
                case 3:
                    state = false;
                    // Same rule as PASSIVE_SCAN, applied to ACTIVE_SCAN.
                    if (this.state != 3) {
                        if (this.state != 1) {
                            Rect[] regions = zoomController.getMeteringRegions();
                            FocusCallbacks.of(callback).setPendingFocusRegions(regions);
                            state = false;
                        } else {
                            state = false;
                        }
                    }
                    break;
                case 4:
                    // Example: unlocked with previous state 2, the regions are reported and true
                    // is returned. A repeated state 4 returns true without reporting again.
                    state = !focusLocked.get();
                    if (state) {
                        if (this.state != 4) {
                            Rect[] regions = zoomController.getMeteringRegions();
                            FocusCallbacks.of(callback).setFocusRegions(regions);
                        }
                    } else if (this.state == 3 || this.state == 1) {
                        // While locked, the regions are reported only on leaving a scan.
                        Rect[] regions = zoomController.getMeteringRegions();
                        FocusCallbacks.of(callback).setFocusRegions(regions);
                    }
                    break;
                case 5:
                case 6:
                    // Leaving a scan for a not-focused state reports the regions and then clears
                    // them on the same listener.
                    if (this.state == 3 || this.state == 1) {
                        Rect[] regions = zoomController.getMeteringRegions();
                        FocusCallbacks.Listener listener = FocusCallbacks.of(callback);
                        listener.setFocusRegions(regions);
                        listener.clearFocusRegions();
                    }
                    state = !focusLocked.get();
                    break;
                default:
                    state = false;
            }

            // Stored after the switch, so every branch above compares against the previous frame.
            this.state = afState;
            return state;
        }
    }

    public final void setFocusLocked(boolean v) {
        // Being atomic, a value set here on one thread is seen by onAfStateChanged on another.
        focusLocked.set(v);
    }
}
