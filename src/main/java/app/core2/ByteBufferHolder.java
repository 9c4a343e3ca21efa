/*
 * Wraps a ByteBuffer as an ObjectWrapper2. The nested Factory reports ByteBuffer as its type and
 * casts whatever it is given, so passing any other type throws ClassCastException.
 */
package app.core2;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferHolder implements ObjectWrapper2 {
    private final ByteBuffer byteBuffer;

    public static class Factory implements ObjectWrapperFactory {
        @Override
        public ObjectWrapper2 wrap(Object toWrap) {
            return new ByteBufferHolder((ByteBuffer) toWrap);
        }

        @Override
        public Class<ByteBuffer> getType() {
            return ByteBuffer.class;
        }
    }

    public ByteBufferHolder(ByteBuffer byteBuffer) {
        this.byteBuffer = byteBuffer;
    }

    @Override
    public void release() {
    }

    @Override
    public Object get() throws IOException {
        ((Buffer) this.byteBuffer).position(0);
        return this.byteBuffer;
    }
}
