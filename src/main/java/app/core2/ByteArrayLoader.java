/*
 * Glide model loader that serves an in-memory byte array as either an InputStream or a ByteBuffer.
 * Each nested factory builds a ByteArrayLoader with a Converter that fixes the output type.
 * buildLoadData pairs a key for the array with a ByteArrayFetcher, which converts the bytes and
 * hands the result to Glide's callback synchronously. No I/O or held resources are involved, so
 * cleanup and cancel do nothing.
 */
package app.core2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.Priority;

public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
    private final Converter<Data> converter;

    /**
     * Fixes the output type: getDataClass reports it to Glide, and convert turns the raw bytes
     * into it.
     */
    public interface Converter<Data> {
        Class<Data> getDataClass();

        Data convert(byte[] bytes);
    }

    public static class InputStreamFactory implements ResourceTransformer<byte[], InputStream> {
        @Override // app.core2.ResourceTransformer
        public ModelLoader<byte[], InputStream> transform(LoaderFactory loaderFactory) {
            return new ByteArrayLoader<>(new Converter<InputStream>() {
                @Override // app.core2.ByteArrayLoader.Converter
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override // app.core2.ByteArrayLoader.Converter
                public InputStream convert(byte[] bytes) {
                    // Wraps the array without copying, so later writes to the array show through
                    // the stream.
                    return new ByteArrayInputStream(bytes);
                }
            });
        }
    }

    public static class ByteBufferFactory implements ResourceTransformer<byte[], ByteBuffer> {
        @Override // app.core2.ResourceTransformer
        public ModelLoader<byte[], ByteBuffer> transform(LoaderFactory loaderFactory) {
            return new ByteArrayLoader<>(new Converter<ByteBuffer>() {
                @Override // app.core2.ByteArrayLoader.Converter
                public Class<ByteBuffer> getDataClass() {
                    return ByteBuffer.class;
                }

                @Override // app.core2.ByteArrayLoader.Converter
                public ByteBuffer convert(byte[] bytes) {
                    // Shares the array as well; the new buffer's position is 0 and its limit is
                    // the array length.
                    return ByteBuffer.wrap(bytes);
                }
            });
        }
    }

    public ByteArrayLoader(Converter<Data> converter) {
        this.converter = converter;
    }

    @Override // app.core2.ModelLoader
    public ModelLoader.LoadData<Data> buildLoadData(byte[] bytes, int i, int i2, com.bumptech.glide.load.Options options) {
        // Width, height and options are ignored, since the bytes are returned as they are whatever
        // the target size.
        return new ModelLoader.LoadData<>(new ObjectKey(bytes), new ByteArrayFetcher<>(bytes, this.converter));
    }

    @Override // app.core2.ModelLoader
    public boolean handles(byte[] model) {
        // Every byte array is accepted, an empty one included.
        return true;
    }

    private static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        private final Converter<Data> converter;
        private final byte[] data;

        @Override // app.core2.DataFetcher
        public void cleanup() {
        }

        @Override // app.core2.DataFetcher
        public void cancel() {
        }

        @Override // app.core2.DataFetcher
        public com.bumptech.glide.load.DataSource getDataSource() {
            // This is the source kind that Glide's DiskCacheStrategy checks when deciding whether
            // to cache the raw data.
            return com.bumptech.glide.load.DataSource.LOCAL;
        }

        public ByteArrayFetcher(byte[] bytes, Converter<Data> converter) {
            this.data = bytes;
            this.converter = converter;
        }

        @Override // app.core2.DataFetcher
        public void loadData(Priority priority, DataFetcher.DataCallback<? super Data> dataCallback) {
            // Delivers the result on the calling thread before returning; this fetcher never calls
            // onLoadFailed.
            dataCallback.onDataReady(this.converter.convert(this.data));
        }

        @Override // app.core2.DataFetcher
        public Class<Data> getDataClass() {
            return this.converter.getDataClass();
        }
    }
}
