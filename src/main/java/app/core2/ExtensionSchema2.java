package app.core2;

import java.io.IOException;
import java.util.Map;

/**
 * Subclasses compute the size of one extension map entry and write it through a FieldWriter.
 */
public abstract class ExtensionSchema2<T extends ExtensionDescriptor<T>> {
    public abstract int computeSize(Map.Entry<?, ?> entry);

    public abstract void writeEntry(FieldWriter writer, Map.Entry<?, ?> entry) throws IOException;
}
