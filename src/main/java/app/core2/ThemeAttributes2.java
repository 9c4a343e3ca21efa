/*
 * Reads styled attributes from two style resources, one theme-specific and one default, using the
 * styleable array the subclass supplies. Each lookup is answered from the theme first, falling
 * back to the default. recycleAll releases both arrays and must come after the last lookup.
 */
package app.core2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public abstract class ThemeAttributes2 {
    private TypedArray defaultAttrs;
    private TypedArray themeAttrs;

    public abstract int[] getStyleable();

    public ThemeAttributes2(Context context, int themeId, int defaultId) {
        // getStyleable runs here, before any subclass constructor body, so it must not depend on
        // subclass fields.
        this.themeAttrs = context.obtainStyledAttributes(themeId, getStyleable());
        this.defaultAttrs = context.obtainStyledAttributes(defaultId, getStyleable());
    }

    public final void recycleAll() {
        this.themeAttrs.recycle();
        this.defaultAttrs.recycle();
    }

    public final int getColor(int index) {
        int color = this.themeAttrs.getColor(index, 0);
        // A theme color of 0 counts as unset, so a fully transparent theme color falls through to
        // the default value.
        return color != 0 ? color : this.defaultAttrs.getColor(index, 0);
    }

    public final Drawable getDrawable(int index) {
        Drawable drawable = this.themeAttrs.getDrawable(index);
        // A missing theme drawable, or a missing resource id below, likewise falls back to the
        // default style.
        return drawable != null ? drawable : this.defaultAttrs.getDrawable(index);
    }

    public final int getResourceId(int index) {
        int resourceId = this.themeAttrs.getResourceId(index, 0);
        return resourceId != 0 ? resourceId : this.defaultAttrs.getResourceId(index, 0);
    }
}
