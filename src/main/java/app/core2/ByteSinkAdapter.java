/*
 * Adapts ByteStreams.ByteListener to ByteSink2: each onBytes call rejects a null array, then
 * passes the array unchanged to the sink.
 */
package app.core2;

import java.util.Objects;

public final class ByteSinkAdapter implements ByteStreams.ByteListener {

    public final ByteSink2 sink;

    public ByteSinkAdapter(ByteSink2 byteSink2) {
        this.sink = byteSink2;
    }

    @Override // app.core2.ByteStreams.ByteListener
    public final void onBytes(byte[] bArr) {
        ByteSink2 sink = this.sink;
        Objects.requireNonNull(bArr);
        sink.write(bArr);
    }
}
