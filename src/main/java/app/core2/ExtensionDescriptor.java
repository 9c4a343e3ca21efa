package app.core2;

/** ExtensionDescriptor. */
public interface ExtensionDescriptor<T> {

}
