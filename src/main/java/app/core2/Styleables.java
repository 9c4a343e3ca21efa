package app.core2;

import com.ralvivia.mobile.frejaeid.R;

/** Styleable attribute arrays and indices of the document scanner's overlay (from R.styleable). */
public final class Styleables {
    /**
     * The attribute array passed when the overlay's styled attributes are obtained.
     */
    public static final int[] BlinkIdScanBoxOverlay = R.styleable.BlinkIdScanBoxOverlay;
    /**
     * Each index below picks the matching entry of the typed array obtained with that array, so
     * the indices and the array must come from the same R.
     */
    public static final int BlinkIdScanBoxOverlay_mb_torchOnDrawable = R.styleable.BlinkIdScanBoxOverlay_mb_torchOnDrawable;
    public static final int BlinkIdScanBoxOverlay_mb_torchOffDrawable = R.styleable.BlinkIdScanBoxOverlay_mb_torchOffDrawable;
    public static final int BlinkIdScanBoxOverlay_mb_exitScanDrawable = R.styleable.BlinkIdScanBoxOverlay_mb_exitScanDrawable;
    public static final int BlinkIdScanBoxOverlay_mb_frontSideSplashDrawable =
            R.styleable.BlinkIdScanBoxOverlay_mb_frontSideSplashDrawable;
    public static final int BlinkIdScanBoxOverlay_mb_backSideSplashDrawable =
            R.styleable.BlinkIdScanBoxOverlay_mb_backSideSplashDrawable;
    public static final int BlinkIdScanBoxOverlay_mb_frontSideInstructionsDrawable =
            R.styleable.BlinkIdScanBoxOverlay_mb_frontSideInstructionsDrawable;
    public static final int BlinkIdScanBoxOverlay_mb_backSideInstructionsDrawable =
            R.styleable.BlinkIdScanBoxOverlay_mb_backSideInstructionsDrawable;

    private Styleables() {
    }
}
