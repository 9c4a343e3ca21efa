/*
 * Abstract target for writes of len bytes of cbuf, starting at off.
 */
package app.core2;

import java.io.IOException;

public abstract class ByteSink {
    public abstract void write(byte[] cbuf, int off, int len) throws IOException;
}
