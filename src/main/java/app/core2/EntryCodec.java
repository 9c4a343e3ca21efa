package app.core2;

import java.io.IOException;
import java.util.Map;

/**
 * Computes the size of one map entry and writes it to a FieldWriter.
 */
public abstract class EntryCodec<T extends FieldInfo<T>> {
    public abstract int computeSize(Map.Entry<?, ?> entry);

    public abstract void writeTo(FieldWriter writer, Map.Entry<?, ?> entry) throws IOException;
}
