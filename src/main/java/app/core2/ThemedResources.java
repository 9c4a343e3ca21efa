/*
 * Reads a drawable or colour-state-list attribute from a TypedArray or TintTypedArray. Each method
 * first loads the referenced resource through ColorResources, and falls back to the array's own
 * getter when the attribute is missing, its resource id is 0, or ColorResources returns null.
 */
package app.core2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.TintTypedArray;

public class ThemedResources {
    public static Drawable getDrawable(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            // A value can exist without a resource id, such as an inline colour; getResourceId
            // then returns the default 0 and the array's own value is used.
            if (resourceId != 0) {
                Drawable drawable = ColorResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(i);
    }

    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ColorResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(i);
    }

    /**
     * Same lookup as the TypedArray overload, for the appcompat TintTypedArray wrapper.
     */
    public static ColorStateList getColorStateList(Context context, TintTypedArray tintTypedArray, int i) {
        if (tintTypedArray.hasValue(i)) {
            int resourceId = tintTypedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ColorResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return tintTypedArray.getColorStateList(i);
    }
}
