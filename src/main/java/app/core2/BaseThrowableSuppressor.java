package app.core2;

/** A ThrowableReporterBase that uses the platform's own suppression. */
public abstract class BaseThrowableSuppressor extends ThrowableReporterBase {
}
