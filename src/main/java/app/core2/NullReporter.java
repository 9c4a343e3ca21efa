/*
 * Stateless Reporter singleton; the private constructor makes INSTANCE its only instance.
 */
package app.core2;

public final class NullReporter implements Reporter {
    public static final Reporter INSTANCE = new NullReporter();

    private NullReporter() {
    }
}
