/*
 * Message contract that exposes a status code, headers, a body and its serialized size, and writes
 * itself to a ResponseWriter.
 */
package app.core2;

import java.io.IOException;

public interface ErrorInfo extends MessageLiteMarker {
    void writeTo(ResponseWriter codedOutputStream) throws IOException;

    ByteString3 getHeaders();

    int getStatusCode();

    /** The serialized size in bytes. */
    int getEncodedSize();

    HttpBody getBody();
}
