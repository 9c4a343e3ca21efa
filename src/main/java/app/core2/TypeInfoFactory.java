package app.core2;

/** Hands out the type info of the classes it supports. */
public interface TypeInfoFactory {
    /**
     * Check this before infoFor; the interface leaves unsupported types to each implementation.
     */
    boolean isSupported(Class<?> type);

    TypeInfo infoFor(Class<?> type);
}
