/*
 * Adapts the platform CameraManager to CameraEnumerator.Backend so that callers can pass an
 * Executor, which the platform callbacks are wrapped around. Availability callbacks are tracked in
 * a map inside a CallbackHolder. As a result, registering the same callback twice reuses one
 * wrapper, and unregistering finds that wrapper again. Camera access failures from the platform
 * are rethrown as CameraAccessError.
 */
package app.core2;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import app.core.NativeBridge;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class CameraManagerWrapper implements CameraEnumerator.Backend {
    public final CameraManager cameraManager;
    /**
     * Typed as Object but cast to CallbackHolder on every use, so the constructor must be given a
     * CallbackHolder or the first call fails with ClassCastException.
     */
    public final Object holder;

    public static final class CallbackHolder {
        /**
         * Maps each caller callback to the wrapper handed to the platform; access is guarded by
         * synchronizing on the map itself.
         */
        public final Map<CameraManager.AvailabilityCallback, CameraEnumerator.AvailabilityCallbackWrapper> callbacks = new HashMap<>();
        /**
         * Handler passed to every platform availability registration and to openCamera.
         */
        public final Handler handler;

        public CallbackHolder(Handler handler) {
            this.handler = handler;
        }
    }

    public CameraManagerWrapper(Context context, Object holder) {
        this.cameraManager = (CameraManager) context.getSystemService(NativeBridge.getString(20974));
        this.holder = holder;
    }

    @Override // app.core2.CameraEnumerator.Backend
    public void registerAvailabilityCallback(Executor executor, CameraManager.AvailabilityCallback callback) {
        CameraEnumerator.AvailabilityCallbackWrapper wrapper;
        // A missing executor is rejected before the map or the platform is touched.
        if (executor == null) {
            throw new IllegalArgumentException(NativeBridge.getString(20975));
        }
        CallbackHolder holder = (CallbackHolder) this.holder;
        if (callback != null) {
            synchronized (holder.callbacks) {
                // Lookup and insert happen in one synchronized block, so two threads registering
                // the same callback end up sharing one wrapper.
                wrapper = holder.callbacks.get(callback);
                if (wrapper == null) {
                    wrapper = new CameraEnumerator.AvailabilityCallbackWrapper(executor, callback);
                    holder.callbacks.put(callback, wrapper);
                }
            }
        } else {
            // A null callback skips the map and forwards null to the platform.
            wrapper = null;
        }
        this.cameraManager.registerAvailabilityCallback(wrapper, holder.handler);
    }

    @Override // app.core2.CameraEnumerator.Backend
    public void unregisterAvailabilityCallback(CameraManager.AvailabilityCallback callback) {
        CameraEnumerator.AvailabilityCallbackWrapper wrapper;
        if (callback != null) {
            CallbackHolder holder = (CallbackHolder) this.holder;
            synchronized (holder.callbacks) {
                // Removing the entry means a later register of the same callback builds a fresh
                // wrapper.
                wrapper = holder.callbacks.remove(callback);
            }
        } else {
            wrapper = null;
        }
        if (wrapper != null) {
            // The wrapper is invalidated before the platform unregister call; a callback that was
            // never registered here leaves wrapper null, and nothing is invalidated.
            wrapper.invalidate();
        }
        this.cameraManager.unregisterAvailabilityCallback(wrapper);
    }

    @Override // app.core2.CameraEnumerator.Backend
    public CameraCharacteristics getCameraCharacteristics(String cameraId) throws CameraAccessError {
        try {
            return this.cameraManager.getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            // CameraAccessException from the platform is converted with CameraAccessError.wrap.
            throw CameraAccessError.wrap(e);
        }
    }

    @Override // app.core2.CameraEnumerator.Backend
    public void openCamera(String cameraId, Executor executor, CameraDevice.StateCallback callback) throws CameraAccessError {
        if (executor == null) {
            // throw null raises NullPointerException, so a null executor or callback fails before
            // any camera is opened.
            throw null;
        }
        if (callback == null) {
            throw null;
        }
        CameraDeviceCompat.ExecutorStateCallback wrappedCallback = new CameraDeviceCompat.ExecutorStateCallback(executor, callback);
        CallbackHolder holder = (CallbackHolder) this.holder;
        try {
            this.cameraManager.openCamera(cameraId, wrappedCallback, holder.handler);
        } catch (CameraAccessException e) {
            throw CameraAccessError.wrap(e);
        }
    }
}
