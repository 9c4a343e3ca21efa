/*
 * Buffered reader that splits a byte stream into lines ended by LF, dropping a CR just before the
 * LF. readLine scans the 8192-byte buffer in place. When the buffer holds no line end, it copies
 * chunks into a growing ByteArrayOutputStream until one turns up, and fill refreshes the buffer
 * from the stream. The stream object is the lock for both readLine and close, and a null buffer
 * marks the reader as closed.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {
    private static final int DEFAULT_BUFFER_SIZE = 8192;
    private byte[] buffer;
    private int position;
    private int limit;
    private final Charset charset;
    private final InputStream stream;

    public LineReader(InputStream in, Charset charset) {
        // A null charset raises NullPointerException; any charset other than IoUtils2.CHARSET is
        // refused.
        if (charset == null) {
            throw null;
        }
        if (!charset.equals(IoUtils2.CHARSET)) {
            throw new IllegalArgumentException(NativeBridge.getString(15708));
        }
        this.stream = in;
        this.charset = charset;
        this.buffer = new byte[DEFAULT_BUFFER_SIZE];
    }

    private void fill() throws IOException {
        // position and limit stay unchanged when the stream is exhausted, because EOFException is
        // thrown before they are set.
        int read = stream.read(buffer, 0, buffer.length);
        if (read == -1) {
            throw new EOFException();
        }
        position = 0;
        limit = read;
    }

    @Override
    public void close() throws IOException {
        synchronized (stream) {
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }

    public boolean isEof() {
        // True only after readLine has set limit to -1 and the fill that follows hit end of
        // stream.
        return limit == -1;
    }

    public String readLine() throws IOException {
        synchronized (stream) {
            if (buffer == null) {
                throw new IOException(NativeBridge.getString(15709));
            }
            if (position >= limit) {
                fill();
            }
            for (int i = position; i != limit; ++i) {
                if (buffer[i] == '\n') {
                    // Strips a CR only when it lies in this same buffer; for the bytes "ab\r\n"
                    // the line returned is "ab".
                    int lineEnd = (i != position && buffer[i - 1] == '\r') ? i - 1 : i;
                    String line = new String(buffer, position, lineEnd - position, charset.name());
                    position = i + 1;
                    return line;
                }
            }
            ByteArrayOutputStream output = new ByteArrayOutputStream(limit - position + 80) {
                @Override
                public String toString() {
                    // Drops a final CR whether it came at the end of an earlier chunk or sits just
                    // before the LF in the last one.
                    int length = count > 0 && buf[count - 1] == '\r' ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                output.write(buffer, position, limit - position);
                // Marks the buffer empty before refilling; if fill then throws EOFException, the
                // bytes already copied are not returned and isEof reports true.
                limit = -1;
                fill();
                for (int i = position; i != limit; ++i) {
                    if (buffer[i] == '\n') {
                        if (i != position) {
                            output.write(buffer, position, i - position);
                        }
                        position = i + 1;
                        return output.toString();
                    }
                }
            }
        }
    }
}
