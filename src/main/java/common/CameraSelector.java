package common;

/** Stand-in for the camera library's camera selector (androidx.camera is not served): a lens facing. */
public class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    private final int lensFacing;

    /**
     * Package-private: selectors are made through the Builder.
     */
    CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public int getLensFacing() {
        return lensFacing;
    }

    /** Builds a selector. */
    public static final class Builder {
        /**
         * The back camera unless setLensFacing says otherwise.
         */
        private int lensFacing = LENS_FACING_BACK;

        public Builder setLensFacing(int lensFacing) {
            // Any int is accepted; nothing checks it against the two constants.
            this.lensFacing = lensFacing;
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector(lensFacing);
        }
    }
}
