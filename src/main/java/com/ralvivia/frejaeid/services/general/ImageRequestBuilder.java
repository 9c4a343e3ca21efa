/*
 * A Glide RequestBuilder whose option and load methods are declared to return ImageRequestBuilder
 * rather than the base type, so a chain of calls stays on this class. Most overrides call the
 * superclass method and cast its result. addListener and both load methods instead return this
 * after calling the superclass.
 */
package com.ralvivia.frejaeid.services.general;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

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
        // This cast and the ones below assume the superclass returns this instance or an object of
        // the same runtime class; any other type would throw ClassCastException.
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    /**
     * Gives the result of clone under the wider BaseRequestOptions return type.
     */
    public BaseRequestOptions<?> copy() {
        return clone();
    }

    @SuppressWarnings("unchecked")
    @Override
    public ImageRequestBuilder<TranscodeType> downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> centerCrop() {
        return (ImageRequestBuilder) super.centerCrop();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> fitCenter() {
        return (ImageRequestBuilder) super.fitCenter();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> centerInside() {
        return (ImageRequestBuilder) super.centerInside();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> override(int width, int height) {
        return (ImageRequestBuilder) super.override(width, height);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> format(DecodeFormat format) {
        return (ImageRequestBuilder) super.format(format);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option option, Object value) {
        return (ImageRequestBuilder) super.set(option, value);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        return (ImageRequestBuilder) super.useAnimationPool(flag);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation transformation) {
        return (ImageRequestBuilder) super.transform(transformation);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
        return (ImageRequestBuilder) super.skipMemoryCache(flag);
    }

    @Override
    public RequestBuilder addListener(RequestListener listener) {
        // The superclass result is dropped and this is returned, so the chain always continues on
        // this builder.
        super.addListener(listener);
        return this;
    }

    @Override
    public RequestBuilder apply(BaseRequestOptions<?> options) {
        // Declared to return RequestBuilder, but the value is still cast to ImageRequestBuilder,
        // so a caller can cast it back.
        return (ImageRequestBuilder) super.apply(options);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> decode(Class resourceClass) {
        return (ImageRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (ImageRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public RequestBuilder load(Object model) {
        // Like addListener, this returns this instead of the superclass result; the String
        // overload below does the same.
        super.load(model);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> signature(Key signature) {
        return (ImageRequestBuilder) super.signature(signature);
    }

    @Override
    public RequestBuilder load(String model) {
        super.load(model);
        return this;
    }
}
