package app.core2;

/** A {@link SizedResource} that holds one object and hands it out. */
public abstract class BaseResource<T> implements SizedResource<T> {
    protected final T resource;

    public BaseResource(T resource) {
        // Rejects null here, so get never returns null.
        if (resource == null) {
            throw new NullPointerException();
        }
        this.resource = resource;
    }

    @Override
    public T get() {
        return resource;
    }
}
