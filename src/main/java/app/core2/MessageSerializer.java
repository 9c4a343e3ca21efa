package app.core2;

import java.io.IOException;

/** Sizes and writes the messages of one class field by field. */
public interface MessageSerializer {
    int getSerializedSize(Object message);

    /**
     * Writes the message's fields to the writer; an IOException from it propagates.
     */
    void writeTo(Object message, WireFieldWriter writer) throws IOException;
}
