package app.core2;

import app.core.NativeBridge;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps a {@link InputStream InputStream} and fails if it ends before the expected number of
 * bytes has been read.
 */
public final class LimitedInputStream extends FilterInputStream {

    private final long limit;
    private int bytesRead;

    private LimitedInputStream(InputStream in, long limit) {
        super(in);
        this.limit = limit;
    }

    private int countBytes(int bytesToCount) throws IOException {
        if (bytesToCount >= 0) {
            bytesRead += bytesToCount;
        } else {
            if (limit - bytesRead > 0) {
                throw new IOException(StringBuilderFactory.newBuilder(NativeBridge.___78(9407)).append(limit).append(NativeBridge.___78(9408)).append(bytesRead).toString());
            }
        }
        return bytesToCount;
    }
    /**
     * Wrap an {@link InputStream} to check the number of bytes it serves.
     *
     * @param in stream to be wrapped
     * @param limit expected number of bytes.
     * @return wrapped stream.
     */
    public static InputStream wrap (InputStream in, long limit) {
        return new LimitedInputStream(in, limit);
    }


    @Override
    public synchronized int available() throws IOException {
        return (int) Math.max(limit - bytesRead, in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        int retval = super.read();
        countBytes(retval >= 0 ? 1 : -1);

        return retval;
    }

    @Override
    public int read(byte[] b) throws IOException {
        return this.read(b, 0, b.length);
    }

    @Override
    public synchronized int read(byte[] b, int off, int len) throws IOException {
        int retval = countBytes(super.read(b, off, len));
        return retval;
    }

}
