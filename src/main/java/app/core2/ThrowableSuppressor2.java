/*
 * Records the second throwable as suppressed by the first, via Throwable.addSuppressed.
 */
package app.core2;

public final class ThrowableSuppressor2 extends BaseThrowableSuppressor {
    @java.lang.Override
    public final void addSuppressed(Throwable first, Throwable second) {
        first.addSuppressed(second);
    }

}
