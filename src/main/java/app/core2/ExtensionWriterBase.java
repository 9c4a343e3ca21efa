package app.core2;

import java.io.IOException;
import java.util.Map;

/** Writes the extension entries of a message, each by the descriptor that is its key. */
public abstract class ExtensionWriterBase<T> {
    /**
     * The field number of the descriptor that is the entry's key.
     */
    public abstract int getNumber(Map.Entry<?, ?> entry);

    public abstract void writeField(MessageWriter writer, Map.Entry<?, ?> entry) throws IOException;
}
