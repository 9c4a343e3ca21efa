package app.core2;

import android.util.Size;
import android.view.Surface;

/**
 * Processes captured images before they are used, writing its output to a surface; held as an option
 * of preview and image capture configurations.
 */
public interface PreviewOptions {
    /** The surface the processed images go to, and their format. */
    void onOutputSurface(Surface surface, int imageFormat);

    /** Processes the images of one capture. */
    void process(SessionHandle bundle);

    /** The size of the images that will come. */
    void onResolutionUpdate(Size size);
}
