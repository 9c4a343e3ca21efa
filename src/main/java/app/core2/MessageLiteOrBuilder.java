package app.core2;

/** A generated message or its builder: it knows its default instance and whether required fields are set. */
public interface MessageLiteOrBuilder {
    /**
     * Returns Object, so callers cast to the message type.
     */
    Object getDefaultInstanceForType();

    boolean isInitialized();
}
