package app.core2;

import java.io.IOException;

/** A message of the GeneratedMessage family: it can report its size and write itself out. */
public interface MessageLite {
    byte[] toByteArray();

    void writeTo(CodedOutputStream output) throws IOException;

    int getSerializedSize();

    ByteString2 toByteString();
}
