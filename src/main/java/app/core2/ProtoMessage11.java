/*
 * Message contract for writing itself to a CodedOutputStream, reporting its serialised size and
 * exposing its default instance, parser and serializer.
 */
package app.core2;

import java.io.IOException;

public interface ProtoMessage11 extends MessageBase, ConfigSettings, Capabilities {
    void writeTo(CodedOutputStream codedOutputStream) throws IOException;

    ByteString2 getDefaultInstance();

    Duplicable2 getParser();

    Duplicable2 getSerializer();

    int getSerializedSize();
}
