package app.core2;

import android.graphics.Rect;
import android.hardware.Camera;

/**
 * Handles a legacy camera's focus and preview frames; each step does nothing unless overridden. The
 * focus calls that implementations name differently (startFocus/focus, isFocusBusy/isFocusing,
 * isFocused/isFocusSuccess, reset/cancelScheduledReset) hand on to the other name.
 */
public interface FrameProcessor {
    default void onResumed() {}
    default void onCameraAttached(Camera camera) {}
    default void onPaused() {}
    default void onReleased() {}
    default void onStarted() {}
    default void onFocusAreasSet(Rect[] areas) {}
    default void onFocusChanged() {}
    default void onFlashChanged(boolean flashEnabled) {}
    default void onSizeChanged() {}
    /**
     * Queries default to false, so a processor overriding nothing reports not ready, unsupported
     * and not focusing.
     */
    default boolean isReady() { return false; }
    default boolean isBusy() { return false; }
    default boolean isSupported() { return false; }
    default boolean isEnabled() { return false; }
    /**
     * Each aliased name calls the other only by default; overriding both skips the link, and the
     * other-name defaults never call back, so there is no loop.
     */
    default boolean isFocusBusy() { return isFocusing(); }
    default boolean isFocused() { return isFocusSuccess(); }
    default boolean isMeteringSupported() { return false; }
    default boolean isContinuous() { return false; }
    default boolean isFocusSuccess() { return false; }
    default boolean isFocusing() { return false; }
    default void cancelFocus() {}
    default void cancelScheduledReset() {}
    default void focus(boolean ignoreFocusSuccess) {}
    default void lockFocus() {}
    default void unlockFocus() {}
    default void refocus() {}
    default void release() {}
    default void setCamera(Camera camera) {}
    default void setFocusAreas(Rect[] areas) {}
    default void pause() {}
    default void reset() { cancelScheduledReset(); }
    default void resume() {}
    /**
     * grabFrames is passed through unchanged as focus's ignoreFocusSuccess.
     */
    default void startFocus(boolean grabFrames) { focus(grabFrames); }
    default void stop() {}
}
