/*
 * A subclass of Glide's RequestOptions whose overrides call the superclass method and cast the
 * result to this class, so a chain of option calls keeps this package's RequestOptions type. lock
 * returns this after the superclass call, and copy returns the same result as clone.
 */
package com.ralvivia.frejaeid.services.general;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Has the same simple name as Glide's class, so code that uses both must refer to one of them by
 * its full name.
 */
public final class RequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
    @Override
    public RequestOptions apply(BaseRequestOptions<?> options) {
        // Every cast in this class assumes the superclass returns this instance or an object of
        // the same runtime class; any other type would throw ClassCastException.
        return (RequestOptions) super.apply(options);
    }

    @Override
    public RequestOptions lock() {
        // Returns this rather than the superclass result, so the locked instance itself continues
        // the chain.
        super.lock();
        return this;
    }

    @Override
    public RequestOptions autoClone() {
        return (RequestOptions) super.autoClone();
    }

    @Override
    public RequestOptions decode(Class resourceClass) {
        return (RequestOptions) super.decode(resourceClass);
    }

    @Override
    public RequestOptions format(DecodeFormat format) {
        return (RequestOptions) super.format(format);
    }

    @Override
    public RequestOptions signature(Key signature) {
        return (RequestOptions) super.signature(signature);
    }

    @Override
    public RequestOptions centerCrop() {
        return (RequestOptions) super.centerCrop();
    }

    @Override
    public RequestOptions fitCenter() {
        return (RequestOptions) super.fitCenter();
    }

    @Override
    public RequestOptions centerInside() {
        return (RequestOptions) super.centerInside();
    }

    @Override
    public RequestOptions override(int width, int height) {
        return (RequestOptions) super.override(width, height);
    }

    @Override
    public RequestOptions placeholder(int resourceId) {
        return (RequestOptions) super.placeholder(resourceId);
    }

    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (RequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public RequestOptions set(com.bumptech.glide.load.Option option, Object value) {
        return (RequestOptions) super.set(option, value);
    }

    @Override
    public RequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (RequestOptions) super.downsample(strategy);
    }

    @Override
    public RequestOptions useAnimationPool(boolean flag) {
        return (RequestOptions) super.useAnimationPool(flag);
    }

    @Override
    public RequestOptions transform(com.bumptech.glide.load.Transformation transformation) {
        return (RequestOptions) super.transform(transformation);
    }

    @Override
    public RequestOptions skipMemoryCache(boolean flag) {
        return (RequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public RequestOptions clone() {
        return (RequestOptions) super.clone();
    }

    /**
     * Returns the same object as clone, typed as RequestOptions.
     */
    public RequestOptions copy() {
        return clone();
    }
}
