/*
 * Keeps a Camera refocusing in a loop. startAutoFocus calls Camera.autoFocus, and the focus
 * callback posts to the handler to clear the focusing flag and schedule a message 2000 ms later.
 * That message calls startAutoFocus again. The loop runs only when the settings enable auto focus
 * and the camera's current focus mode is one of the two modes in FOCUS_MODES. The stopped and
 * focusing flags gate every attempt: stop sets stopped, drops the pending message and cancels
 * focusing, while start clears stopped and resumes.
 */
package app.core2;

import android.hardware.Camera;

import com.journeyapps.barcodescanner.camera.CameraSettings;
import android.os.Handler;
import android.os.Message;

import app.core.NativeBridge;

import java.util.ArrayList;
import java.util.Collection;

public final class AutoFocusManager {
    private static final Collection<String> FOCUS_MODES = new ArrayList(2);
    private final Handler.Callback focusCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Messages with any other what value are left for other callbacks.
            if (message.what != AutoFocusManager.this.focusMessageId) {
                return false;
            }
            AutoFocusManager.this.startAutoFocus();
            return true;
        }
    };
    private Handler focusHandler;
    private int focusMessageId = 1;
    private boolean focusing;
    private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean z, Camera camera) {
            // The result is posted to focusHandler, so the flag reset and the rescheduling run on
            // the handler's thread.
            AutoFocusManager.this.focusHandler.post(new Runnable() {
                @Override
                public void run() {
                    AutoFocusManager.this.focusing = false;
                    AutoFocusManager.this.scheduleFocusRetry();
                }
            });
        }
    };
    private final Camera camera;
    private boolean stopped;
    private final boolean useAutoFocus;

    public AutoFocusManager(Camera camera, CameraSettings settings) {
        // Handler(Callback) binds to the calling thread's Looper, so the manager must be created
        // on a thread that has one.
        this.focusHandler = new Handler(this.focusCallback);
        this.camera = camera;
        String focusMode = camera.getParameters().getFocusMode();
        boolean z = true;
        // Auto focus is used only when the settings allow it and the current focus mode is in
        // FOCUS_MODES; otherwise start and stop never touch the camera's focus.
        if (!settings.isAutoFocusEnabled() || !FOCUS_MODES.contains(focusMode)) {
            z = false;
        }
        this.useAutoFocus = z;
        this.stopped = false;
        // The first focus cycle starts at once, so constructing the manager also starts it.
        startAutoFocus();
    }

    public void start() {
        this.stopped = false;
        startAutoFocus();
    }

    public void stop() {
        this.stopped = true;
        this.focusing = false;
        // Removing the pending message ends the retry loop; a focus callback still in flight finds
        // stopped set and does not reschedule.
        this.focusHandler.removeMessages(this.focusMessageId);
        if (this.useAutoFocus) {
            try {
                // Exceptions from cancelAutoFocus are ignored so that stop always completes.
                this.camera.cancelAutoFocus();
            } catch (RuntimeException unused) {
            }
        }
    }

    private synchronized void scheduleFocusRetry() {
        // The hasMessages check keeps at most one retry pending, so repeated callbacks do not
        // stack delayed messages.
        if (!this.stopped && !this.focusHandler.hasMessages(this.focusMessageId)) {
            this.focusHandler.sendMessageDelayed(this.focusHandler.obtainMessage(this.focusMessageId), 2000);
        }
    }

    private void startAutoFocus() {
        if (this.useAutoFocus && !this.stopped && !this.focusing) {
            try {
                // focusing is set only after autoFocus returns, so a thrown exception leaves it
                // false and falls through to a delayed retry.
                this.camera.autoFocus(this.autoFocusCallback);
                this.focusing = true;
            } catch (RuntimeException unused) {
                scheduleFocusRetry();
            }
        }
    }

    static {
        // The two accepted focus modes are loaded from NativeBridge strings when the class
        // initializes.
        FOCUS_MODES.add(NativeBridge.getString(24397));
        FOCUS_MODES.add(NativeBridge.getString(24398));
    }
}
