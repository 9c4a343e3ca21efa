package app.core2;

import android.content.Context;

/** Creates {@link BarcodeDetector}s (the vision library's BarcodeDetector.Builder). */
public final class BarcodeDetectorBuilder {
    /**
     * Holds only the nested Builder and is never instantiated.
     */
    private BarcodeDetectorBuilder() {
    }

    public static final class Builder {
        private final Context context;
        /**
         * Defaults to QR codes, so a builder used without setBarcodeFormats still asks for them.
         */
        private int formats = BarcodeDetector.FORMAT_QR_CODE;

        public Builder(Context context) {
            this.context = context;
        }

        /** Barcode formats to look for; only QR codes are supported. */
        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}
