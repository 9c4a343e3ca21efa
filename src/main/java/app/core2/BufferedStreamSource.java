/*
 * Wraps an InputStream in a pool-backed buffered stream that can be rewound to its start. The
 * nested Factory builds one such source for each InputStream it is given. The mark set in the
 * constructor is the point that rewind returns to, so rewinding works only within the marked
 * limit.
 */
package app.core2;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import java.io.IOException;
import java.io.InputStream;

public final class BufferedStreamSource implements ObjectWrapper2 {
    private final RecyclingBufferedInputStream reader;

    public static final class Factory implements ObjectWrapper2.ObjectWrapperFactory {
        private final ArrayPool pool;

        public Factory(ArrayPool byteArrayPool2) {
            this.pool = byteArrayPool2;
        }

        @Override
        public final Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public final ObjectWrapper2 build(Object data) {
            // Data that is not an InputStream fails here with a ClassCastException.
            InputStream inputStream = (InputStream) data;
            return new BufferedStreamSource(inputStream, this.pool);
        }
    }

    public BufferedStreamSource(InputStream inputStream, ArrayPool byteArrayPool2) {
        this.reader = new RecyclingBufferedInputStream(inputStream, byteArrayPool2);
        // 5242880 bytes is 5 MiB. Under the InputStream mark contract, reset may fail once more
        // bytes than that have been read since the mark.
        this.reader.mark(5242880);
    }

    @Override
    public final Object rewind() throws IOException {
        this.reader.reset();
        return this.reader;
    }

    @Override
    public final void cleanup() {
        this.reader.release();
    }
}
