/*
 * Two stream helpers: one closes an InputStream and ignores both a null stream and an IOException
 * from close, and the other reads a stream to its end into a byte array.
 */
package com.ralvivia.frejaeid.services.general;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {
    public void closeQuietly(InputStream inputStream) {
        if (inputStream == null) {
            return;
        }
        try {
            inputStream.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Reads in chunks of at most 1024 bytes until read returns -1. The stream is left open, and an
     * IOException from read propagates to the caller.
     */
    public byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (true) {
            int read = inputStream.read(buffer);
            if (read != -1) {
                byteArrayOutputStream.write(buffer, 0, read);
            } else {
                return byteArrayOutputStream.toByteArray();
            }
        }
    }
}
