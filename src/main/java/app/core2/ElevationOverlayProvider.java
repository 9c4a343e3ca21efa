/*
 * Tints a surface color toward a theme overlay color by an amount that grows with elevation. The
 * constructor reads the enable flag, the overlay color, the surface color and the screen density
 * once. applyOverlay then uses these values to change only colors that match the surface color.
 */
package app.core2;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.media.session.MediaSessionCompat;

public class ElevationOverlayProvider {
    private final boolean enabled;
    private final float density;
    private final int overlayColor;
    private final int surfaceColor;

    public ElevationOverlayProvider(Context context) {
        this.enabled = MediaSessionCompat.getThemeBoolean(context, ThemeAttrs.elevationOverlayEnabled, false);
        this.overlayColor = MediaSessionCompat.getThemeColor(context, ThemeAttrs.elevationOverlayColor, 0);
        this.surfaceColor = MediaSessionCompat.getThemeColor(context, ThemeAttrs.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public int applyOverlay(int color, float elevation) {
        // The alpha is forced to 255 before comparing, so a translucent version of the surface
        // color still qualifies.
        if (this.enabled && ColorHelper.withAlpha(color, 255) == this.surfaceColor) {
            float surfaceFraction = 0.0f;
            float pixelDensity = this.density;
            if (!(pixelDensity <= 0.0f) && !(elevation <= 0.0f)) {
                float factor = (float) Math.log1p(elevation / pixelDensity);
                // The fraction is (4.5 × ln(1 + elevation/density) + 2)/100, capped at 1. For
                // example, elevation 8 at density 2 gives ln 5 ≈ 1.609, so (7.24 + 2)/100 ≈ 0.092.
                surfaceFraction = Math.min(((factor * 4.5f) + 2.0f) / 100.0f, 1.0f);
            }
            int originalAlpha = Color.alpha(color);
            int surfaceColor = ColorHelper.withAlpha(color, 255);
            int withElevation = MediaSessionCompat.blendOverlayColor(surfaceColor, this.overlayColor, surfaceFraction);
            // The blended result gets the input's original alpha back.
            return ColorHelper.withAlpha(withElevation, originalAlpha);
        }
        return color;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
