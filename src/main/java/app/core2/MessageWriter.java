package app.core2;

import java.io.IOException;

/**
 * A message that reports its serialized size and writes itself to a CodedWriter.
 */
public interface MessageWriter extends MessageLiteOrBuilder {
    FieldSet getUnknownFields();

    void writeTo(CodedWriter writer) throws IOException;

    int getSerializedSize();

    MessageParser getParser();

    /** A new builder holding this message's contents. */
    LiteBuilder newBuilderForType();
}
