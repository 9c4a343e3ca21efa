package common;

import android.util.Size;
import android.view.Surface;

/** Stand-in for the camera library's preview use case (androidx.camera is not served). */
public class Preview extends UseCase {
    /**
     * Null until setSurfaceProvider is called.
     */
    private SurfaceProvider surfaceProvider;

    /** Hands out the surface the preview is drawn on. */
    public interface SurfaceProvider {
        Surface getSurface();
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        // Replaces any earlier provider; null clears it.
        this.surfaceProvider = surfaceProvider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    /** Builds a preview. */
    public static final class Builder {
        /**
         * Each builder makes one Preview; build returns that same instance every time.
         */
        private final Preview preview = new Preview();

        public Builder setTargetResolution(Size size) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            // targetRotation is the field inherited from UseCase.
            preview.targetRotation = rotation;
            return this;
        }

        public Preview build() {
            return preview;
        }
    }
}
