package app.core2;

import java.io.IOException;
import java.util.Map;

/**
 * Gives the field number of one extension entry and writes it to a FieldWriter.
 */
public abstract class EntryCodec<T extends FieldInfo<T>> {
    public abstract int getNumber(Map.Entry<?, ?> entry);

    public abstract void writeEntry(FieldWriter writer, Map.Entry<?, ?> entry) throws IOException;
}
