package app.core2;

/** Message info as a schema factory reads it: syntax (1 proto2, 2 proto3), default instance, message-set flag. */
public interface TypeHandler {
    /**
     * These values are read when a schema factory builds the schema of a message class.
     */
    int getCount();

    Object getResult();

    boolean isValid();
}
