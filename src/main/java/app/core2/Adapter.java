package app.core2;

import java.io.IOException;

/** Writes a value of type T as a single JSON value; write and encode are the same. */
public interface Adapter<T> extends ValueEncoder<T> {
    void write(T value, StructuredWriter writer) throws EncodingException, IOException;

    /**
     * Encoding forwards to write, so an implementation overrides only write.
     */
    @Override
    default void encode(T value, StructuredWriter writer) throws EncodingException, IOException {
        write(value, writer);
    }
}
