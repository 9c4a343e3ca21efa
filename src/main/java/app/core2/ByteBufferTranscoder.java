/*
 * Turns a wrapped resource into a byte-array resource by converting the wrapper's ByteBuffer with
 * FileUtils.toByteArray.
 */
package app.core2;

import com.bumptech.glide.load.Options;

public class ByteBufferTranscoder implements ResourceTranscoder2<ResourceWrapper, byte[]> {
    @Override
    public SizedResource<byte[]> transcode(SizedResource<ResourceWrapper> sizedResource, Options options) {
        return new ByteArrayResource(FileUtils.toByteArray(sizedResource.get().getByteBuffer()));
    }
}
