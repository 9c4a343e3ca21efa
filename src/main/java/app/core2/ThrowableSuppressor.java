/*
 * Records the second throwable as suppressed by the first, through Throwable.addSuppressed.
 */
package app.core2;

public final class ThrowableSuppressor extends SuppressionBase {
    @Override
    public final void suppress(Throwable th, Throwable th2) {
        th.addSuppressed(th2);
    }
}
