/*
 * Reads the scan box overlay drawables from a theme, falling back to the default overlay style
 * attribute, and keeps each one in a final field.
 */
package app.core2;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ScanBoxOverlayStyle extends ThemeAttributes2 {

    public final Drawable torchOnDrawable;
    public final Drawable torchOffDrawable;
    public final Drawable exitScanDrawable;
    public final Drawable frontSplashDrawable;
    public final Drawable backSplashDrawable;
    public final Drawable frontInstructionsDrawable;
    public final Drawable backInstructionsDrawable;

    public ScanBoxOverlayStyle(Context context, int themeResId) {
        // The base class resolves the theme and default style first, and the getDrawable calls
        // below rely on that having happened.
        super(context, themeResId, Attrs.MB_default_scan_box_overlay_style);

        // Each index selects an entry of the styleable array that getStyleable returns.
        torchOnDrawable = getDrawable(Styleables.BlinkIdScanBoxOverlay_mb_torchOnDrawable);
        torchOffDrawable = getDrawable(Styleables.BlinkIdScanBoxOverlay_mb_torchOffDrawable);
        exitScanDrawable = getDrawable(Styleables.BlinkIdScanBoxOverlay_mb_exitScanDrawable);
        frontSplashDrawable = getDrawable(Styleables.BlinkIdScanBoxOverlay_mb_frontSideSplashDrawable);
        backSplashDrawable = getDrawable(Styleables.BlinkIdScanBoxOverlay_mb_backSideSplashDrawable);
        frontInstructionsDrawable = getDrawable(Styleables.BlinkIdScanBoxOverlay_mb_frontSideInstructionsDrawable);
        backInstructionsDrawable = getDrawable(Styleables.BlinkIdScanBoxOverlay_mb_backSideInstructionsDrawable);

    }

    /**
     * Tells the base class which styleable array the attribute indices above belong to.
     */
    @Override
    public final int[] getStyleable() {
        return Styleables.BlinkIdScanBoxOverlay;
    }
}
