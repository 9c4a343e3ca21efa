/*
 * Declares a readable byte source that exposes its okio Buffer and can search for bytes, match
 * Options and request a byte count. It also serves as a NIO ReadableByteChannel.
 */
package app.core2;

import java.io.IOException;
import java.nio.channels.ReadableByteChannel;

import okio.Buffer;
import okio.ByteString;
import okio.Options;
import okio.Source;

public interface BufferedSource extends Source, ReadableByteChannel {
   Buffer buffer();

   long indexOf(ByteString bytes) throws IOException;

   int select(Options options) throws IOException;

   boolean request(long byteCount) throws IOException;
}
