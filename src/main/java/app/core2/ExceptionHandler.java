package app.core2;

/** Reports a throwable; {@link #handle} and {@link #report} each pass to the other's default. */
public abstract class ExceptionHandler {
    /**
     * Hands on to report, so overriding report alone changes both methods.
     */
    public void handle(Throwable throwable) {
        report(throwable);
    }

    public void report(Throwable throwable) {
        throwable.printStackTrace();
    }
}
