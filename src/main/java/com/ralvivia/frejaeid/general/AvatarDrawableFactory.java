package com.ralvivia.frejaeid.general;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

/** Turns an avatar photo into a circular drawable for the ID card views. */
public final class AvatarDrawableFactory {
    private final Resources resources;

    public AvatarDrawableFactory(Resources resources) {
        this.resources = resources;
    }

    public Drawable createDrawable(Bitmap image) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(resources, image);
        // Sets the corner radius to half the shorter side, so the photo is drawn as a circle. Each
        // call returns a new drawable.
        drawable.setCircular(true);
        return drawable;
    }
}
