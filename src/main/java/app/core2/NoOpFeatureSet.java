package app.core2;

/**
 * Singleton ProtoEnumType adding no members of its own; use INSTANCE.
 */
public final class NoOpFeatureSet implements ProtoEnumType {
    public static final ProtoEnumType INSTANCE = new NoOpFeatureSet();

    private NoOpFeatureSet() {
    }
}
