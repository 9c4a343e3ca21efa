package app.core2;

/** Hands out the message info of the message classes it supports. */
public interface TypeAdapterFactory {
    /**
     * Ask this before getAdapter; the interface leaves unsupported types to each implementation.
     */
    boolean supports(Class<?> type);

    Object getAdapter(Class<?> type);
}
