/*
 * Byte-buffer reader state with nested limits that shrink the readable end.
 */
package app.core2;

public final class ProtoInput extends ProtoInputBase {

  public ProtoInput(byte[] buffer, int offset) {
    super(null);
    bufferEnd = offset + 0;
    bufferPos = 0;
    bufferStart = 0;
  }

  private int bufferStart;
  private int bufferEnd;
  private int bufferPos;

  private int currentLimit = Integer.MAX_VALUE;

  private int bufferSizeAfterLimit;

  /**
   * Makes the limit absolute, rejecting negatives and limits past the current one. bufferEnd
   * regains bytes hidden by the old limit, then loses those past the new one; for example, end
   * 100, position 10 and limit 20 give limit 30 and hide 70. Returns the old limit.
   */
  public final int pushLimit(int byteLimit) throws ProtoException {
    if (byteLimit < 0) {
      throw ProtoException.negativeSize();
    } else {
      byteLimit += bufferPos - bufferStart;
      int oldLimit = currentLimit;
      if (byteLimit > oldLimit) {
        throw ProtoException.truncatedMessage();
      } else {
        currentLimit = byteLimit;
        bufferEnd += bufferSizeAfterLimit;
        byteLimit = bufferEnd - bufferStart;
        if (byteLimit > currentLimit) {
          bufferSizeAfterLimit = byteLimit - currentLimit;
          bufferEnd -= bufferSizeAfterLimit;
        } else {
          bufferSizeAfterLimit = 0;
        }

        return oldLimit;
      }
    }
  }

}
