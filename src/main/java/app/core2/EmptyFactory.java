package app.core2;

/**
 * Stateless ProtoEnumType whose private constructor leaves INSTANCE as its only instance.
 */
public final class EmptyFactory implements ProtoEnumType {
    public static final ProtoEnumType INSTANCE = new EmptyFactory();

    private EmptyFactory() {
    }
}
