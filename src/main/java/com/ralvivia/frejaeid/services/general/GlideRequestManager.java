package com.ralvivia.frejaeid.services.general;

import android.content.Context;
import android.graphics.drawable.Drawable;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void setRequestOptions(com.bumptech.glide.request.RequestOptions requestOptions) {
        // Plain options are merged into a RequestOptions of this package, so every option set
        // applied here is of that type.
        if (!(requestOptions instanceof RequestOptions)) {
            RequestOptions extendedRequestOptions = new RequestOptions();
            super.setRequestOptions(extendedRequestOptions.apply(requestOptions));
        } else {
            super.setRequestOptions(requestOptions);
        }
    }

    @Override
    public ImageRequestBuilder<Bitmap> asBitmap() {
        // Requests built here are ImageRequestBuilder instances, which is what this cast relies
        // on.
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public ImageRequestBuilder<Drawable> asDrawable() {
        return as(Drawable.class);
    }

    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // asDrawable() goes through this method, so its result is always an ImageRequestBuilder.
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }
}
