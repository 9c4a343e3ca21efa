package app.core2;

/** Creates a new instance of a generated message from its default instance. */
public final class DefaultPlatformService implements PlatformService {
    @Override
    public Object apply(Object request) {
        // The request is passed on unchanged to NewInstances.
        return NewInstances.newInstance(request);
    }
}
