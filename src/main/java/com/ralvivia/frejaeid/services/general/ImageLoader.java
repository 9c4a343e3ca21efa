package com.ralvivia.frejaeid.services.general;

import android.content.Context;
import android.widget.ImageView;

import com.ralvivia.mobile.frejaeid.R;

import app.core2.AddressRepository;

import app.core2.pr;
import app.core2.tz;
import app.core2.ur;

import static app.core.NativeBridge.___78;

public class ImageLoader {

    private final Context context;
    private final AddressRepository config;

    public ImageLoader(Context context, AddressRepository config) {
        this.context = context;
        this.config = config;
    }

    public void loadServerImage(ImageView target, String imageName) {
        // The gray placeholder shows until the server image loads.
        this.loadImage(target, this.config.getServerUrl() + ___78(16413) + imageName + ___78(16414), R.drawable.frejaeidgray);
    }

    public void loadImage(ImageView target, String url, int placeholderResId) {
        // The signature changes once a week, so cached images are reloaded weekly.
        long week = System.currentTimeMillis() / 604800000L;
        ur request = ((GlideRequestManager) pr.n(this.context)).n();
        request.i0(url);
        ur configured = ((ImageRequestBuilder) request)
                .U(new tz(String.valueOf(week)))
                .Q(placeholderResId);
        // Loading starts only when the request is bound to the view.
        configured.g0(target);
    }
}
