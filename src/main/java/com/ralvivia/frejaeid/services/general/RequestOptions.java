package com.ralvivia.frejaeid.services.general;

import common.BaseOptions;
import common.BaseOptionsImpl;
import common.DecodeFormat;
import common.DiskCacheStrategy;
import common.Key;

/**
 * Overrides only narrow return types to this class, so chained calls keep the subclass type.
 */
public final class RequestOptions extends BaseOptionsImpl implements Cloneable {
    @Override
    public RequestOptions apply(BaseOptions<?> options) {
        return (RequestOptions) super.apply(options);
    }

    @Override
    public BaseOptions lock() {
        // Returns this instead of the superclass result so the locked object stays the subclass.
        super.lock();
        return this;
    }

    @Override
    public BaseOptions autoClone() {
        return (RequestOptions) super.autoClone();
    }

    @Override
    public BaseOptions decodeAs(Class resourceClass) {
        return (RequestOptions) super.decodeAs(resourceClass);
    }

    @Override
    public BaseOptions format(DecodeFormat format) {
        return (RequestOptions) super.format(format);
    }

    @Override
    public BaseOptions signature(Key signature) {
        return (RequestOptions) super.signature(signature);
    }

    @Override
    public BaseOptions centerCrop() {
        return (RequestOptions) super.centerCrop();
    }

    @Override
    public BaseOptions fitCenter() {
        return (RequestOptions) super.fitCenter();
    }

    @Override
    public BaseOptions centerInside() {
        return (RequestOptions) super.centerInside();
    }

    @Override
    public BaseOptions override(int width, int height) {
        return (RequestOptions) super.override(width, height);
    }

    @Override
    public BaseOptions placeholder(int resourceId) {
        return (RequestOptions) super.placeholder(resourceId);
    }

    @Override
    public BaseOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (RequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public BaseOptions set(com.bumptech.glide.load.g option, Object value) {
        return (RequestOptions) super.set(option, value);
    }

    @Override
    public BaseOptions downsample(com.bumptech.glide.load.f strategy) {
        return (RequestOptions) super.downsample(strategy);
    }

    @Override
    public BaseOptions useAnimationPool(boolean flag) {
        return (RequestOptions) super.useAnimationPool(flag);
    }

    @Override
    public BaseOptions transform(com.bumptech.glide.load.k transformation) {
        return (RequestOptions) super.transform(transformation);
    }

    @Override
    public BaseOptions skipMemoryCache(boolean flag) {
        return (RequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return (RequestOptions) super.copy();
    }

    @Override
    public BaseOptions copy() {
        return (RequestOptions) super.copy();
    }
}
