/*
 * Tracks a byte limit over a buffered reader so reads can be bounded. pushLimit narrows the limit
 * and returns the previous one so the caller can put it back.
 */
package app.core2;

import app.core.___9;

public final class ByteLimitReader extends CodedReader {
    private int currentLimit = Integer.MAX_VALUE;
    private int position;
    private int bytesAlreadyRead;
    private int bufferSize;
    private int pendingBytes;

    public ByteLimitReader(byte[] buffer, int offset) {
        super(null);
        this.position = offset + 0;
        this.bytesAlreadyRead = 0;
        this.bufferSize = 0;
    }

    /**
     * The new limit is byteLimit plus the bytes already consumed minus bufferSize. It may not
     * exceed the current limit, and a negative byteLimit is rejected. Bytes past the limit move
     * into pendingBytes. With position 10, no pending bytes and both counters at 0, pushLimit(4)
     * sets the limit to 4, pendingBytes to 6 and position to 4.
     */
    public final int pushLimit(int byteLimit) throws GeneralIoException {
        if (byteLimit < 0) {
            throw new GeneralIoException(___9.___78(16432));
        }
        int totalBytesRead = byteLimit + (this.bytesAlreadyRead - this.bufferSize);
        int oldLimit = this.currentLimit;
        if (totalBytesRead <= oldLimit) {
            this.currentLimit = totalBytesRead;
            int realLimit = this.position + this.pendingBytes;
            this.position = realLimit;
            int bufferedBytes = realLimit - this.bufferSize;
            if (bufferedBytes > totalBytesRead) {
                this.pendingBytes = bufferedBytes - totalBytesRead;
                this.position = realLimit - this.pendingBytes;
            } else {
                this.pendingBytes = 0;
            }
            return oldLimit;
        }
        throw new GeneralIoException(___9.___78(16431));
    }
}
