package com.ralvivia.frejaeid.services.general;

import android.content.Context;

import common.BaseOptions;
import common.DecodeFormat;
import common.DiskCacheStrategy;
import common.Glide;
import common.Key;
import common.RequestBuilder;
import common.RequestListener;
import common.RequestManager;

/**
 * Glide request builder subclass. Overrides cast results so that chaining returns this class.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType>
        implements Cloneable {

    public ImageRequestBuilder(
            Glide glide,
            RequestManager requestManager,
            Class<TranscodeType> transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    public BaseOptions<?> copy() {
        return clone();
    }

    @SuppressWarnings("unchecked")
    @Override
    public ImageRequestBuilder<TranscodeType> downsample(com.bumptech.glide.load.f strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public BaseOptions centerCrop() {
        return (ImageRequestBuilder) super.centerCrop();
    }

    @Override
    public BaseOptions fitCenter() {
        return (ImageRequestBuilder) super.fitCenter();
    }

    @Override
    public BaseOptions centerInside() {
        return (ImageRequestBuilder) super.centerInside();
    }

    @Override
    public BaseOptions override(int width, int height) {
        return (ImageRequestBuilder) super.override(width, height);
    }

    @Override
    public BaseOptions format(DecodeFormat format) {
        return (ImageRequestBuilder) super.format(format);
    }

    @Override
    public BaseOptions set(com.bumptech.glide.load.g option, Object value) {
        return (ImageRequestBuilder) super.set(option, value);
    }

    @Override
    public BaseOptions useAnimationPool(boolean flag) {
        return (ImageRequestBuilder) super.useAnimationPool(flag);
    }

    @Override
    public BaseOptions transform(com.bumptech.glide.load.k transformation) {
        return (ImageRequestBuilder) super.transform(transformation);
    }

    @Override
    public BaseOptions skipMemoryCache(boolean flag) {
        return (ImageRequestBuilder) super.skipMemoryCache(flag);
    }

    @Override
    public RequestBuilder addListener(RequestListener listener) {
        super.addListener(listener);
        return this;
    }

    @Override
    public RequestBuilder apply(BaseOptions<?> options) {
        return (ImageRequestBuilder) super.apply(options);
    }

    @Override
    public BaseOptions decodeAs(Class resourceClass) {
        return (ImageRequestBuilder) super.decodeAs(resourceClass);
    }

    @Override
    public BaseOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (ImageRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public RequestBuilder load(Object model) {
        super.load(model);
        return this;
    }

    @Override
    public BaseOptions signature(Key signature) {
        return (ImageRequestBuilder) super.signature(signature);
    }

    @Override
    public RequestBuilder load(String model) {
        super.load(model);
        return this;
    }
}
