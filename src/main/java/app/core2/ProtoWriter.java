package app.core2;

import java.io.IOException;

/**
 * Abstract writer that emits to a WireOutput; the static instance slot starts as null.
 */
public abstract class ProtoWriter {
    public static ProtoWriter instance = null;

    public abstract void write(WireOutput wireOutput) throws IOException;
}
