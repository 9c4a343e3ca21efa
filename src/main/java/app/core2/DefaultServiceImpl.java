package app.core2;

/** Creates a new instance of a generated message through its dynamic method. */
public class DefaultServiceImpl extends ServiceImpl {
    @Override
    public Object newInstance(Object defaultInstance) {
        // The default instance is passed on unchanged to NewInstances.
        return NewInstances.newInstance(defaultInstance);
    }
}
