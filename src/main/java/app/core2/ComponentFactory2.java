package app.core2;

/** Makes a new component of the registered kind. */
public interface ComponentFactory2<C> {
    C create();
}
