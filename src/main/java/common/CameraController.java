package common;

import android.media.ImageReader;
import android.view.TextureView;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.services.general.ErrorReporter;
import com.ralvivia.frejaeid.services.general.ImageProcessor;

import app.core2.CameraController3;

/** The document snapshot camera, in the screen's terms: resume, pause and capture. */
public class CameraController extends CameraController3 {

    public CameraController(BaseActivity activity, TextureView textureView, ImageReader.OnImageAvailableListener listener,
                            ImageProcessor imageProcessor, ErrorReporter errorReporter) {
        super(activity, textureView, listener, imageProcessor, errorReporter);
    }

    /**
     * Starts the camera through start2; the screen calls this on resume.
     */
    public void onResume() {
        start2();
    }

    public void pause() {
        // Releases the camera; onResume starts it again.
        release();
    }

    public void capture() {
        // takePicture is the base class's capture.
        takePicture();
    }
}
