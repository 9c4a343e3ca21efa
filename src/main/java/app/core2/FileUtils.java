package app.core2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/** Copies byte buffers to arrays and to files. */
public final class FileUtils {
    private FileUtils() {
    }

    /** The remaining bytes of the buffer; the buffer's position is left unchanged. */
    public static byte[] toByteArray(ByteBuffer buffer) {
        // Reads through a duplicate so the caller's buffer position and limit are kept.
        ByteBuffer copy = buffer.duplicate();
        byte[] result = new byte[copy.remaining()];
        copy.get(result);
        return result;
    }

    /** Writes the remaining bytes of the buffer to the file, replacing what it held. */
    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {
        // Creates or truncates the file; the stream is closed even when the write throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(toByteArray(buffer));
        }
    }
}
