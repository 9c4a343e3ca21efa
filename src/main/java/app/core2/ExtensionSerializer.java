/*
 * Entry codec for extension descriptors. Both of its operations cast the entry key to
 * LiteMessage.ExtensionDescriptor and then throw NoSuchMethodError, so neither a number nor any
 * bytes are produced.
 */
package app.core2;

import java.io.IOException;
import java.util.Map;

public final class ExtensionSerializer extends EntryCodec<LiteMessage.ExtensionDescriptor> {
    @Override
    public final int getNumber(Map.Entry<?, ?> entry) {
        LiteMessage.ExtensionDescriptor key = (LiteMessage.ExtensionDescriptor) entry.getKey();
        throw new NoSuchMethodError();
    }

    @Override
    public final void writeEntry(FieldWriter writer, Map.Entry<?, ?> entry) throws IOException {
        LiteMessage.ExtensionDescriptor key = (LiteMessage.ExtensionDescriptor) entry.getKey();
        throw new NoSuchMethodError();
    }
}
