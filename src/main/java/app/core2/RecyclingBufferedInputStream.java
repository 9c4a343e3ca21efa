/*
 * Buffered input stream with mark support whose buffer is borrowed from a Glide ArrayPool and
 * returned on close or release. Reads are served from buf between pos and count, and fillBuffer
 * refills it from the wrapped stream. While a mark is active, fillBuffer keeps bytes from markPos
 * onward, growing the buffer up to markLimit, so reset can rewind. Once reading passes markLimit
 * beyond the mark, the mark is dropped.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public class RecyclingBufferedInputStream extends FilterInputStream {

    private final ArrayPool pool;
    /**
     * Volatile because fillBuffer swaps it when the buffer grows. Readers keep a local copy and
     * recheck it after each refill.
     */
    private volatile byte[] buf;
    private int markLimit;
    private int count;
    /**
     * -1 means no mark; otherwise it is the index in buf that reset returns to.
     */
    private int markPos = -1;
    private int pos;

    public RecyclingBufferedInputStream(InputStream in, ArrayPool byteArrayPool) {
        super(in);
        this.pool = byteArrayPool;
        // Starts with a 65536-byte array from the pool, which goes back to the pool on close or
        // release.
        buf = byteArrayPool.get(65536, byte[].class);
    }

    private int fillBuffer(InputStream localIn, byte[] localBuf) throws IOException {
        int result;

        // With no mark, or with the mark expired, the whole buffer is overwritten from the start.
        // A read returning 0 or -1 leaves pos, count and markPos unchanged.
        if (markPos == -1 || pos - markPos >= markLimit) {
            result = localIn.read(localBuf);
            if (result > 0) {
                markPos = -1;
                pos = 0;
                count = result;
            }
            return result;
        }

        // Grows only when the mark is at 0, the buffer is full, and markLimit exceeds its size.
        // For example, a 65536-byte buffer with markLimit 100000 becomes 100000 bytes rather than
        // 131072, and the old array goes back to the pool.
        if (markPos == 0 && markLimit > localBuf.length && count == localBuf.length) {
            int newLength = localBuf.length * 2;
            if (newLength > markLimit) {
                newLength = markLimit;
            }
            byte[] newbuf = this.pool.get(newLength, byte[].class);
            System.arraycopy(localBuf, 0, newbuf, 0, localBuf.length);
            buf = newbuf;
            pool.put(localBuf);
            localBuf = newbuf;
        } else {
            if (markPos > 0) {
                // Slides the marked bytes to the front, so the mark sits at 0 and space opens at
                // the end.
                System.arraycopy(localBuf, markPos, localBuf, 0, localBuf.length - markPos);
            }
        }


        // Rebases pos on the shifted mark: markPos 100 with pos 150 becomes markPos 0 with pos 50,
        // and the refill appends after byte 50.
        pos = pos - markPos;
        markPos = 0;
        count = 0;

        result = localIn.read(localBuf, pos, localBuf.length - pos);

        count = result <= 0 ? pos : pos + result;
        return result;
    }

    private static IOException throwClosed() throws IOException {
        throw new IOException(NativeBridge.decode(10556));
    }

    @Override
    public synchronized int available() throws IOException {
        InputStream localIn = in;
        if (buf == null || localIn == null) {
            throwClosed();
        }
        return (count - pos) + localIn.available();
    }

    public synchronized void fixMarkLimit() {
        // Pins markLimit to the current buffer size, replacing any larger limit, so fillBuffer can
        // no longer grow the buffer.
        markLimit = buf.length;
    }

    @Override
    public void close() throws IOException {
        if (buf != null) {
            this.pool.put(buf);
            buf = null;
        }
        InputStream localIn = in;
        in = null;
        if (localIn != null) {
            localIn.close();
        }
    }

    /**
     * Returns the buffer to the pool without closing the wrapped stream; reads after this throw as
     * if closed.
     */
    public synchronized void release() {
        if (this.buf != null) {
            this.pool.put(this.buf);
            this.buf = null;
        }
    }

    @Override
    public synchronized void mark(int readLimit) {
        // Keeps the larger of the two limits, so a smaller readLimit never shrinks an earlier one.
        markLimit = Math.max(markLimit, readLimit);
        markPos = pos;
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public synchronized int read() throws IOException {
        byte[] localBuf = buf;
        InputStream localIn = in;
        if (localBuf == null || localIn == null) {
            throwClosed();
        }

        if (pos >= count && fillBuffer(localIn, localBuf) == -1) {
            return -1;
        }
        // fillBuffer may have replaced buf with a larger array, so the local copy is refreshed
        // before indexing.
        if (localBuf != buf && (localBuf = buf) == null) {
            throwClosed();
        }
        if (count - pos > 0) {
            return localBuf[pos++] & 255;
        }
        return -1;
    }

    @Override
    public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        byte[] localBuf = buf;
        if (localBuf == null) {
            throwClosed();
        }
        if (byteCount == 0) {
            return 0;
        }
        InputStream localIn = in;
        if (localIn == null) {
            throwClosed();
        }

        int filled = 0;
        if (pos < count) {
            filled = count - pos >= byteCount ? byteCount : count - pos;
            System.arraycopy(localBuf, pos, buffer, byteOffset, filled);
            pos += filled;

            // Returns a short count instead of blocking when the wrapped stream reports nothing
            // available.
            if (filled == byteCount || localIn.available() == 0) {
                return filled;
            }

            byteOffset += filled;
            byteCount -= filled;
        }
        while (true) {
            int result;
            // Large reads with no mark bypass the buffer and go straight into the caller's array.
            if (markPos == -1 && byteCount >= localBuf.length) {
                result = localIn.read(buffer, byteOffset, byteCount);
                if (result == -1) {
                    return filled == 0 ? -1 : filled;
                }
            } else {
                if (fillBuffer(localIn, localBuf) == -1) {
                    return filled == 0 ? -1 : filled;
                }
                if (localBuf != buf && (localBuf = buf) == null) {
                    throwClosed();
                }

                result = count - pos >= byteCount ? byteCount : count - pos;
                System.arraycopy(localBuf, pos, buffer, byteOffset, result);
                pos += result;
            }

            filled += result;
            byteCount -= result;

            if (byteCount == 0) {
                return filled;
            }
            if (localIn.available() == 0) {
                return filled;
            }

            byteOffset += result;
        }

    }

    @Override
    public synchronized void reset() throws IOException {
        if (buf == null) {
            throw new IOException(NativeBridge.decode(10559));
        }
        if (-1 == markPos) {
            // Thrown when no mark was set, or when the mark was dropped after reading passed
            // markLimit.
            throw new MarkLimitException(NativeBridge.decode(10557) + pos + NativeBridge.decode(10558) + markLimit);
        }
        pos = markPos;
    }

    @Override
    public synchronized long skip(long byteCount) throws IOException {
        if (byteCount < 1) {
            return 0;
        }
        byte[] localBuf = buf;
        if (localBuf == null) {
            throwClosed();
        }
        InputStream localIn = in;
        if (localIn == null) {
            throwClosed();
        }
        if (count - pos >= byteCount) {
            pos += byteCount;
            return byteCount;
        }

        long read = count - pos;
        pos = count;

        // Without a mark, or when the skip exceeds markLimit, the remainder is skipped on the
        // wrapped stream, which may skip fewer bytes than asked.
        if (markPos == -1 || byteCount > markLimit) {
            return read + localIn.skip(byteCount - read);
        }

        if (fillBuffer(localIn, localBuf) == -1) {
            return read;
        }
        // Example: skipping 10 with 4 bytes buffered consumes those 4, refills, then advances 6
        // more if the refill holds them; otherwise it stops at the end of what was read.
        if (count - pos >= byteCount - read) {
            pos += byteCount - read;
            return byteCount;
        }

        read += count - pos;
        pos = count;
        return read;
    }

    static class MarkLimitException extends IOException {
        public MarkLimitException(String detailMessage) {
            super(detailMessage);
        }
    }
}
