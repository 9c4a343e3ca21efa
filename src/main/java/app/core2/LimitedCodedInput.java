/*
 * Tracks a read window over a slice of a byte array and lets callers narrow it with pushLimit,
 * where each limit counts from the slice start. Bytes past the active limit are hidden by pulling
 * bufferEnd back and recording how many in pending. The next pushLimit restores those bytes before
 * it recomputes.
 */
package app.core2;

import app.core.NativeBridge;

public final class LimitedCodedInput extends CodedInput {
   private int currentLimit = Integer.MAX_VALUE;
   private int bufferEnd;
   private int start;
   private int position;
   private int pending;

   /**
    * Only positions are kept: offset becomes both start and position, and bufferEnd becomes offset
    * + length. currentLimit starts at Integer.MAX_VALUE, so the first pushLimit always passes the
    * bound check.
    */
   public LimitedCodedInput(byte[] buffer, int offset, int length, boolean immutable, CodedInputAccess access) {
      super((CodedInputAccess)null);
      this.bufferEnd = length + offset;
      this.position = offset;
      this.start = offset;
   }

   public final int pushLimit(int limit) throws ProtoException {
      if (limit >= 0) {
         // The new limit is measured from start. For example, with start 10, position 14 and limit
         // 6, newLimit is 6 + 4 = 10.
         int newLimit = limit + (this.position - this.start);
         int oldLimit = this.currentLimit;
         // A nested limit may not reach past the enclosing one; if it does, the call throws
         // createDefault() and leaves all state unchanged.
         if (newLimit > oldLimit) {
            throw ProtoException.createDefault();
         } else {
            this.currentLimit = newLimit;
            // Bytes hidden by the previous limit are restored first, so available measures the
            // whole slice again. For example, a slice of 20 with newLimit 10 gives pending 10 and
            // bufferEnd = start + 10.
            this.bufferEnd += this.pending;
            int available = this.bufferEnd - this.start;
            // Hide the bytes that lie past the new limit.
            if (available > newLimit) {
               this.pending = available - newLimit;
               this.bufferEnd -= this.pending;
            } else {
               this.pending = 0;
            }

            // Returns the limit that was active before this call.
            return oldLimit;
         }
      } else {
         // A negative limit is rejected before any state changes.
         throw new ProtoException(NativeBridge.lookup(27837));
      }
   }
}
