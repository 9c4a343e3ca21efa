package app.core2;

import com.ralvivia.mobile.frejaeid.R;

/** Raw resources that the scanner plays (from the barcode scanner library's resources). */
public final class RawResources {
    /**
     * Read from R when this class initialises.
     */
    public static final int zxing_beep = R.raw.zxing_beep;

    private RawResources() {
    }
}
