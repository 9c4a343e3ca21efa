// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink.entities.recognizers.blinkid.generic;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.image.Image;
import com.microblink.results.date.DateResult;

/** Reads identity documents (front side). */
public class BlinkIdRecognizer extends Recognizer<BlinkIdRecognizer.Result> {
    private final Result result = new Result();
    private int faceImageDpi;
    private boolean returnFaceImage;

    @Override
    public Result f() {
        return result;
    }

    /** Sets the resolution of the returned face image. */
    public void r(int dpi) {
        faceImageDpi = dpi;
    }

    /** Whether the face image is returned. */
    public void s(boolean returnFaceImage) {
        this.returnFaceImage = returnFaceImage;
    }

    /** Document recognition result. */
    public static class Result extends Recognizer.Result {
        private DateResult dateOfBirth;
        private DateResult dateOfExpiry;
        private String fullName;
        private String documentNumber;
        private Image faceImage;

        /** Date of birth. */
        public DateResult m() {
            return dateOfBirth;
        }

        /** Date of expiry. */
        public DateResult n() {
            return dateOfExpiry;
        }

        /** Full name. */
        public String o() {
            return fullName;
        }

        /** Document number. */
        public String p() {
            return documentNumber;
        }

        /** The face image. */
        public Image q() {
            return faceImage;
        }
    }
}
