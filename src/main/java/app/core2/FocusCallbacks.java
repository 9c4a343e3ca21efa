package app.core2;

import android.graphics.Rect;

/** Focus events told to a camera's focus listener. */
public final class FocusCallbacks {
    private FocusCallbacks() {
    }

    /** A focus listener with named events; each maps onto the camera focus listener's own calls. */
    public interface Listener extends com.microblink.hardware.camera.b {
        /** Focusing on these regions has started. */
        default void setPendingFocusRegions(Rect[] regions) {
            t(regions);
        }

        /** Focusing on these regions has ended. */
        default void setFocusRegions(Rect[] regions) {
            p(regions);
        }

        /** Focusing failed; the regions no longer apply. */
        default void clearFocusRegions() {
            h();
        }

        /** Focusing could not be done. */
        default void onFocusError() {
            // Reports through the same call as clearFocusRegions, so a listener cannot tell the
            // two apart.
            h();
        }
    }

    /** The callback as a {@link Listener}: itself when it is one, else a view of it. */
    public static Listener of(com.microblink.hardware.camera.b callback) {
        // An existing Listener is returned as is, keeping its own overrides of the named events.
        if (callback instanceof Listener) {
            return (Listener) callback;
        }
        // Otherwise each base call is forwarded; the named events reach the callback through the
        // defaults.
        return new Listener() {
            @Override
            public void t(Rect[] focusAreas) {
                callback.t(focusAreas);
            }

            @Override
            public void p(Rect[] focusAreas) {
                callback.p(focusAreas);
            }

            @Override
            public void h() {
                callback.h();
            }
        };
    }
}
