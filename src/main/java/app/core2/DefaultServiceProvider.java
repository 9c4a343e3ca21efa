package app.core2;

import java.io.IOException;
import java.util.Map;

/** Extension schema of lite messages; the messages of this app declare no extensions, so none are written. */
public final class DefaultServiceProvider extends ExtensionSchema {
    @Override
    public int computeEntrySize(Map.Entry entry) {
        // Throws rather than return a size, so any extension entry fails here.
        throw new UnsupportedOperationException("Extension " + entry.getKey() + " has no wire layout");
    }

    @Override
    public void writeEntry(ProtoWriter writer, Map.Entry entry) throws IOException {
        // Writing throws the same way, so no entry is ever written.
        throw new UnsupportedOperationException("Extension " + entry.getKey() + " has no wire layout");
    }
}
