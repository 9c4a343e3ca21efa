package app.core2;

/** Supplies the one instance it was given. */
public final class InstanceFactory<T> implements Supplier<T> {

    private final T instance;

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        // Returns the same instance on every call, null if null was given.
        return instance;
    }
}
