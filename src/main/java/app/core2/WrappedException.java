/*
 * A BaseException subtype built either with no arguments or around a cause.
 */
package app.core2;

public class WrappedException extends BaseException {
    public WrappedException() {
    }

    public WrappedException(Throwable th) {
        super(th);
    }
}
