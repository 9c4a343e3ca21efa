package app.core2;

import android.hardware.camera2.CaptureRequest;

/** Makes capture request keys by name, for vendor keys the platform does not list. */
public final class CaptureKeyFactory {
    private CaptureKeyFactory() {
    }

    /** The request key of that name and value type, or null when keys cannot be made here. */
    @SuppressWarnings("unchecked")
    public static <T> CaptureRequest.Key<T> createCaptureRequestKey(String name, Class<T> type) {
        // Name, value type and 1 are passed in that order. The cast is unchecked, so a mismatched
        // type shows only when the key is used.
        return (CaptureRequest.Key<T>) CameraKeyFactory.createKey(new Object[]{name, type, 1});
    }
}
