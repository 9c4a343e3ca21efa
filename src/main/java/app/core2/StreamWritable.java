/*
 * Extends ConfigOrBuilder with accessors for metadata, size, and input and output nodes, plus a
 * write method that emits to a JsonWriter2.
 */
package app.core2;

import java.io.IOException;

public interface StreamWritable extends ConfigOrBuilder {
    Metadata getMetadata();

    int getSize();

    void write(JsonWriter2 writer) throws IOException;

    Node getInput();

    Node getOutput();
}
