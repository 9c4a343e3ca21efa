package app.core2;

public final class DefaultFactory5 implements ProtoEnumType {

    /**
     * Sole instance; the private constructor blocks any other.
     */
    public static final ProtoEnumType INSTANCE = new DefaultFactory5();

    private DefaultFactory5() {}
}
