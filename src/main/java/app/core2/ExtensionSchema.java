/*
 * Abstract contract for sizing a map entry and writing it to a ProtoWriter, typed by descriptor.
 */
package app.core2;

import java.io.IOException;
import java.util.Map;

public abstract class ExtensionSchema<T extends Descriptor<T>> {
    public abstract int computeEntrySize(Map.Entry<?, ?> entry);

    public abstract void writeEntry(ProtoWriter writer, Map.Entry<?, ?> entry) throws IOException;
}
