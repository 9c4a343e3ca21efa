/*
 * Passes a resource through unchanged as a transcoder from a type to itself, sharing one instance
 * cast to whatever type the caller asks for.
 */
package app.core2;

import com.bumptech.glide.load.Options;

public class IdentityTransformer<Z> implements ResourceTranscoder2<Z, Z> {
    private static final IdentityTransformer<?> INSTANCE = new IdentityTransformer<Object>();

    @SuppressWarnings("unchecked")
    public static <Z> ResourceTranscoder2<Z, Z> getInstance() {
        return (IdentityTransformer<Z>) INSTANCE;
    }

    @Override
    public SizedResource<Z> transcode(SizedResource<Z> toTranscode, Options options) {
        return toTranscode;
    }
}
