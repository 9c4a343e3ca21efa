/*
 * IOException carrying its cause in its own field: getCause returns the given Throwable, or null
 * after the message-only constructor.
 */
package app.core2;

import java.io.IOException;

public class WrappedIOException extends IOException {
    private Throwable cause;

    public WrappedIOException(String str) {
        super(str);
    }

    public WrappedIOException(String str, Throwable th) {
        super(str);
        this.cause = th;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }
}
