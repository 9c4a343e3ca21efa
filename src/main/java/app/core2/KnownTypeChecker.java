/*
 * Index filter that accepts a type index only when KnownTypes can resolve it.
 */
package app.core2;

public final class KnownTypeChecker implements IndexFilter {

    public static final IndexFilter INSTANCE = new KnownTypeChecker();

    private KnownTypeChecker() {
    }

    @Override
    public final boolean accept(int typeIndex) {
        return KnownTypes.VALUES.find(typeIndex) != null;
    }
}
