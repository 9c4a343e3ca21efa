package app.core2;

/** Used when no allocation route exists: every call fails. */
public class FallbackCreator extends ReflectiveMethodCreator {
    public FallbackCreator() {
        // Both arguments are null; createInstance never uses them.
        super(null, null);
    }

    @Override
    public <T> T createInstance(Class<T> cls) {
        // Every class fails here, whatever it is.
        throw new UnsupportedOperationException("Cannot allocate " + cls);
    }
}
