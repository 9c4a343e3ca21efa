package app.core2;

import java.io.Closeable;
import java.io.IOException;

/** Closing streams without caring whether closing fails. */
public final class StreamUtils {
    private StreamUtils() {
    }

    /** Closes the stream if there is one; an error while closing is ignored. */
    public static void closeQuietly(Closeable closeable) {
        // Null is accepted and ignored, so callers may pass a stream that was never opened.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing more can be done with a stream that fails to close
        }
    }
}
