/*
 * Singleton EnumVerifier that accepts every number as in range.
 */
package app.core2;

public final class DefaultSink
implements EnumVerifier {
    public static final EnumVerifier instance = new DefaultSink();

    private DefaultSink() {
    }

    @Override
    public boolean isInRange(int number) {
        return true;
    }
}
