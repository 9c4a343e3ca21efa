package app.core2;

import androidx.annotation.NonNull;

/**
 * A transcoder that converts a resource of one type into a resource of another type.
 *
 * @param <Z> the type of data being transcoded.
 * @param <R> the type of resource being returned by the transcoder.
 */
public interface ResourceTranscoder2<Z, R> {

    SizedResource<R> transcode(@NonNull SizedResource<Z> toTranscode, @NonNull com.bumptech.glide.load.Options options);
}
