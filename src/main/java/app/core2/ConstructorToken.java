package app.core2;

/** Marker argument of the list field accessors' constructors. */
public final class ConstructorToken {
    /**
     * The constructor is private and has no factory, so no code outside can make an instance.
     */
    private ConstructorToken() {
    }
}
