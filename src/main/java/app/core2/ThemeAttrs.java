package app.core2;

import com.ralvivia.mobile.frejaeid.R;

/** Theme attributes that the elevation overlay reads (Material Components' attributes). */
public final class ThemeAttrs {
    /**
     * The same ids as R.attr, collected for the elevation overlay.
     */
    public static final int elevationOverlayEnabled = R.attr.elevationOverlayEnabled;
    public static final int elevationOverlayColor = R.attr.elevationOverlayColor;
    public static final int colorSurface = R.attr.colorSurface;

    private ThemeAttrs() {
    }
}
