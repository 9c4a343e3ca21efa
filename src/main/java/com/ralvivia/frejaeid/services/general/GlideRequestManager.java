package com.ralvivia.frejaeid.services.general;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.core2.dz;
import app.core2.gy;
import app.core2.ly;
import app.core2.pr;
import app.core2.ur;
import app.core2.vr;

public class GlideRequestManager extends vr {

    public GlideRequestManager(pr glide, gy lifecycle, ly treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void r(dz requestOptions) {
        // Plain options are merged into an ImageRequestOptions, so every option set applied here
        // is of that type.
        if (!(requestOptions instanceof ImageRequestOptions)) {
            ImageRequestOptions extendedRequestOptions = new ImageRequestOptions();
            super.r(extendedRequestOptions.b(requestOptions));
        } else {
            super.r(requestOptions);
        }
    }

    @Override
    public ur m() {
        // Requests built here are ImageRequestBuilder instances, which is what this cast relies
        // on.
        return (ImageRequestBuilder) super.m();
    }

    @Override
    public ur n() {
        return (ImageRequestBuilder) k(Drawable.class);
    }

    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> k(Class<ResourceType> resourceClass) {
        // n() goes through this method, so its result is always an ImageRequestBuilder.
        return new ImageRequestBuilder<>(a, this, resourceClass, b);
    }
}
