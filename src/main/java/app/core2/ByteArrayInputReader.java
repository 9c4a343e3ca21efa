/*
 * Tracks a nested read limit over a byte buffer: pushLimit narrows the limit to a byte count past
 * the current position, hides any buffered bytes beyond it, and returns the limit that was in
 * force before.
 */
package app.core2;

import app.core.NativeBridge;

public final class ByteArrayInputReader extends CodedInputBase {
  private int currentLimit = Integer.MAX_VALUE;
  private int bufferSizeAfterLimit;
  private int bufferPos;
  private int totalBytesRetired;
  private int bufferPosAdjust;

  public ByteArrayInputReader(byte[] source, int read) {
    super(null);
    bufferPos = read + 0;
    totalBytesRetired = 0;
    bufferPosAdjust = 0;
  }

  public final int pushLimit(int forward) throws IoFailure {
    if (forward < 0) {
      throw new IoFailure(NativeBridge.getString(9347));
    }
    // Both offsets are 0 after construction, so pushLimit(10) sets the limit to 10.
    int newLimit = forward + (totalBytesRetired - bufferPosAdjust);
    int oldLimit = currentLimit;
    // A limit can only shrink: with the limit at 10, pushLimit(20) throws.
    if (newLimit > oldLimit) {
      throw new IoFailure(NativeBridge.getString(9346));
    }
    currentLimit = newLimit;
    // Figure out new buffer size.
    bufferPos += bufferSizeAfterLimit;
    int bufferEnd = bufferPos - bufferPosAdjust;
    // Bytes hidden by an earlier limit are added back, then any part past the new limit is cut off
    // again: bufferPos 30 with nothing hidden and limit 10 gives bufferSizeAfterLimit 20 and
    // bufferPos 10.
    if (bufferEnd > newLimit) {
      bufferSizeAfterLimit = bufferEnd - newLimit;
      bufferPos -= bufferSizeAfterLimit;
    } else {
      bufferSizeAfterLimit = 0;
    }
    return oldLimit;
  }
}
