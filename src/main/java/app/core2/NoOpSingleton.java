/*
 * Marker with a private constructor, so INSTANCE is its only object.
 */
package app.core2;

public final class NoOpSingleton
implements Marker {
    public static final Marker INSTANCE = new NoOpSingleton();

    private NoOpSingleton() {
    }
}
