/*
 * Singleton EnumVerifier that rejects every number as out of range.
 */
package app.core2;

public final class NullSink implements EnumVerifier {
    public static final EnumVerifier instance = new NullSink();

    private NullSink() {
    }

    @Override
    public boolean isInRange(int number) {
        return false;
    }
}
