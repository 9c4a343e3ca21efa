// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink.entities.recognizers.blinkid.passport;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.image.Image;

/** Reads the machine-readable zone and face of a passport. */
public class PassportRecognizer extends Recognizer<PassportRecognizer.Result> {
    private final Result result = new Result();
    private int faceImageDpi;
    private boolean returnFaceImage;

    @Override
    public Result f() {
        return result;
    }

    /** Sets the resolution of the returned face image. */
    public void q(int dpi) {
        faceImageDpi = dpi;
    }

    /** Whether the face image is returned. */
    public void r(boolean returnFaceImage) {
        this.returnFaceImage = returnFaceImage;
    }

    /** Passport recognition result. */
    public static class Result extends Recognizer.Result {
        private Image faceImage;
        private MrzResult mrzResult;

        /** The face image. */
        public Image m() {
            return faceImage;
        }

        /** The machine-readable zone's data. */
        public MrzResult n() {
            return mrzResult;
        }
    }
}
