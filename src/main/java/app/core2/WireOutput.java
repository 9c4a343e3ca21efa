package app.core2;

import java.io.IOException;

/** Something that can write itself in wire format. */
public interface WireOutput {
    void writeTo(CodedWriter output) throws IOException;
}
