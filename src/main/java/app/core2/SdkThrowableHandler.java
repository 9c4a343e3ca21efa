package app.core2;

/** Prints a throwable with the platform's own suppressed-exception support. */
public final class SdkThrowableHandler extends ExceptionHandler {
    @Override
    public void handle(Throwable throwable) {
        throwable.printStackTrace();
    }
}
