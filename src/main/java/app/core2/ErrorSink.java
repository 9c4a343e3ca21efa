package app.core2;

import java.io.IOException;

/** Receives I/O errors. */
public interface ErrorSink {
    /**
     * Only IOExceptions can be passed; other failures must be wrapped before reaching this sink.
     */
    void onError(IOException error);
}
