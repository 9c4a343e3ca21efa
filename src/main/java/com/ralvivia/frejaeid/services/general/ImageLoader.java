/*
 * Loads images into ImageViews with Glide, showing a placeholder until loading finishes. Each
 * request carries a signature that changes weekly, so cached copies are refetched once the week
 * number changes. loadServerImage builds a URL on the configured server, and display and load use
 * the gray placeholder.
 */
package com.ralvivia.frejaeid.services.general;

import android.content.Context;
import android.widget.ImageView;

import com.ralvivia.mobile.frejaeid.R;

import app.core2.AddressRepository;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;

import android.graphics.drawable.Drawable;

import static app.core.NativeBridge.___78;

public class ImageLoader {

    private final Context context;
    private final AddressRepository config;

    public ImageLoader(Context context, AddressRepository config) {
        this.context = context;
        this.config = config;
    }

    public void loadServerImage(ImageView target, String imageName) {
        // The URL is the configured server URL with fixed text around imageName.
        this.loadImage(target, this.config.getServerUrl() + ___78(16413) + imageName + ___78(16414), R.drawable.frejaeidgray);
    }

    public void loadImage(ImageView target, String url, int placeholderResId) {
        // The signature changes once a week, so cached images are reloaded weekly.
        long week = System.currentTimeMillis() / 604800000L;
        // 604800000 ms is 7 × 24 × 3600 × 1000, so week counts whole weeks since the epoch;
        // requests in the same week share a signature and can be served from the cache.
        RequestBuilder<Drawable> request = Glide.with(this.context).asDrawable();
        request = request.load(url);
        RequestBuilder<Drawable> configured = request
                .signature(new ObjectKey(String.valueOf(week)))
                .placeholder(placeholderResId);
        configured.into(target);
    }

    /** Shows the image at the URL, with the gray placeholder until it has loaded. */
    public void display(ImageView target, String url) {
        loadImage(target, url, R.drawable.frejaeidgray);
    }

    /**
     * Same as display.
     */
    public void load(ImageView target, String url) {
        display(target, url);
    }
}
