package app.core2;

/** Prints a throwable and then the throwables a {@link ThrowablePrinter} kept for it. */
public final class LegacyThrowableHandler extends ExceptionHandler {
    private final ThrowablePrinter printer = new ThrowablePrinter();

    @Override
    public void handle(Throwable throwable) {
        // All printing, including the kept throwables, is left to the printer.
        printer.report(throwable);
    }
}
