package app.core2;

/** Creates new instances of message classes for the schemas. */
public abstract class ServiceImpl {
    public abstract Object newInstance(Object defaultInstance);
}
