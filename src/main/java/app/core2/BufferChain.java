/*
 * Treats a queue of ByteBuffers as one byte stream and keeps a static pool of reusable heap
 * buffers. Appends copy small data into the tail buffer's spare capacity when it fits, prepends
 * copy into the head buffer's already-read space, and reads take from the head. size tracks the
 * readable total across all queued buffers. When a multi-byte read spans buffers, ensureReadable
 * copies the bytes into one pooled head buffer, and drained buffers go to recycle. The pool is
 * bounded by maxPoolBytes, accepts only buffers from 8192 bytes up to maxRecycleCapacity, and is
 * bypassed on the main thread.
 */
package app.core2;

import android.annotation.TargetApi;
import android.os.Looper;

import app.core.NativeBridge;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.PriorityQueue;

@TargetApi(9)
public class BufferChain {
    /**
     * Shared zero-length buffer returned for empty reads; it is common to all chains, so its
     * position and limit should stay untouched.
     */
    public static final ByteBuffer EMPTY = ByteBuffer.allocate(0);
    private static final Object POOL_LOCK = new Object();
    /**
     * Pooled buffers ordered by capacity, smallest at the head, and accessed under POOL_LOCK.
     */
    public static PriorityQueue<ByteBuffer> bufferPool = new PriorityQueue(8, new BufferCapacityComparator());
    /**
     * Sum of the capacities of the buffers now in the pool.
     */
    public static int currentPoolBytes = 0;
    private static int maxPoolBytes = 1048576;
    public static int maxRecycleCapacity = 262144;
    /**
     * Largest capacity added since the pool last emptied, and requests above it skip the pool. It
     * resets only when the pool empties, so it can exceed the largest buffer actually left.
     */
    public static int maxPooledCapacity = 0;
    public ArrayDeque<ByteBuffer> buffers;
    public ByteOrder order;
    /**
     * Readable bytes across all queued buffers, that is, the sum of their remaining counts.
     */
    private int size;

    static class BufferCapacityComparator implements Comparator<ByteBuffer> {
        @Override
        public int compare(ByteBuffer byteBuffer, ByteBuffer byteBuffer2) {
            if (byteBuffer.capacity() == byteBuffer2.capacity()) {
                return 0;
            }
            // Sorts by ascending capacity, so peek and remove give the smallest buffer.
            return byteBuffer.capacity() > byteBuffer2.capacity() ? 1 : -1;
        }
    }

    public BufferChain() {
        this.buffers = new ArrayDeque();
        this.order = ByteOrder.BIG_ENDIAN;
        this.size = 0;
    }

    public BufferChain(byte[] bArr) {
        this.buffers = new ArrayDeque();
        this.order = ByteOrder.BIG_ENDIAN;
        this.size = 0;
        append3(ByteBuffer.wrap(bArr));
    }

    public BufferChain(ByteBuffer... byteBufferArr) {
        this.buffers = new ArrayDeque();
        this.order = ByteOrder.BIG_ENDIAN;
        this.size = 0;
        appendAll(byteBufferArr);
    }

    // Pooling is skipped on the main thread.
    private static PriorityQueue<ByteBuffer> getPool() {
        Looper mainLooper = Looper.getMainLooper();
        // A null main looper counts as being off the main thread, so the shared pool is used.
        if (mainLooper == null || Thread.currentThread() != mainLooper.getThread()) {
            return bufferPool;
        }
        return null;
    }

    public static ByteBuffer obtainBuffer(int i) {
        if (i <= maxPooledCapacity) {
            PriorityQueue pool = getPool();
            if (pool != null) {
                synchronized (POOL_LOCK) {
                    while (pool.size() > 0) {
                        // Buffers come out smallest first; one smaller than i is removed and not
                        // put back, and its capacity is taken off the pool count.
                        ByteBuffer byteBuffer = (ByteBuffer) pool.remove();
                        if (pool.size() == 0) {
                            maxPooledCapacity = 0;
                        }
                        currentPoolBytes -= byteBuffer.capacity();
                        if (byteBuffer.capacity() >= i) {
                            return byteBuffer;
                        }
                    }
                }
            }
        }
        // A fresh allocation is at least 8192 bytes; for example, a request for 100 gets an
        // 8192-byte buffer, so callers set the limit themselves.
        return ByteBuffer.allocate(Math.max(8192, i));
    }

    public static void recycle(ByteBuffer byteBuffer) {
        // Only heap buffers that own their whole backing array and hold 8192 to maxRecycleCapacity
        // bytes are pooled; any other buffer is left to the garbage collector.
        if (byteBuffer != null && !byteBuffer.isDirect() && byteBuffer.arrayOffset() == 0 && byteBuffer.array().length == byteBuffer.capacity() && byteBuffer.capacity() >= 8192 && byteBuffer.capacity() <= maxRecycleCapacity) {
            PriorityQueue pool = getPool();
            if (pool != null) {
                synchronized (POOL_LOCK) {
                    // When over budget, smaller pooled buffers are evicted to make room for this
                    // larger one. The budget is checked before adding, so the pool can end one
                    // buffer above maxPoolBytes. With 1,040,000 bytes pooled, a 262,144-byte
                    // buffer is added, giving 1,302,144; a later 8192-byte buffer then finds
                    // nothing smaller to evict and is dropped.
                    while (currentPoolBytes > maxPoolBytes && pool.size() > 0 && ((ByteBuffer) pool.peek()).capacity() < byteBuffer.capacity()) {
                        ByteBuffer removed = (ByteBuffer) pool.remove();
                        currentPoolBytes -= removed.capacity();
                    }
                    if (currentPoolBytes > maxPoolBytes) {
                        return;
                    }
                    ((Buffer) byteBuffer).position(0);
                    ((Buffer) byteBuffer).limit(byteBuffer.capacity());
                    // The buffer now spans position 0 to its full capacity, so obtainBuffer hands
                    // it out ready to fill, and its capacity counts toward the budget.
                    currentPoolBytes += byteBuffer.capacity();
                    pool.add(byteBuffer);
                    maxPooledCapacity = Math.max(maxPooledCapacity, byteBuffer.capacity());
                    return;
                }
            }
        }
    }

    public BufferChain appendFrom(BufferChain bufferChain) {
        // Moves all of the other chain's bytes here, leaving that chain empty.
        bufferChain.transferBytesTo(this, bufferChain.size);
        return this;
    }

    public BufferChain append3(ByteBuffer byteBuffer) {
        // An empty buffer adds nothing, so it is recycled instead of queued.
        if (byteBuffer.remaining() <= 0) {
            recycle(byteBuffer);
        } else {
            int remaining = byteBuffer.remaining();
            int i = this.size;
            if (i >= 0) {
                this.size = i + remaining;
            }
            // Data is merged into the tail only if it fits in the space after the tail's limit;
            // otherwise the buffer itself is queued and becomes owned by the chain.
            if (this.buffers.size() <= 0
                    || ((ByteBuffer) this.buffers.getLast()).capacity()
                                    - ((ByteBuffer) this.buffers.getLast()).limit()
                            < byteBuffer.remaining()) {
                this.buffers.addLast(byteBuffer);
            } else {
                // Example: the tail has capacity 8192, limit 5000 and position 1000, and 100 bytes
                // arrive. They are written at 5000 to 5099, the limit becomes 5100, and reset
                // restores position 1000 so unread bytes keep their order.
                ByteBuffer byteBuffer2 = (ByteBuffer) this.buffers.getLast();
                ((Buffer) byteBuffer2).mark();
                ((Buffer) byteBuffer2).position(byteBuffer2.limit());
                ((Buffer) byteBuffer2).limit(byteBuffer2.capacity());
                byteBuffer2.put(byteBuffer);
                ((Buffer) byteBuffer2).limit(byteBuffer2.position());
                ((Buffer) byteBuffer2).reset();
                // The argument's bytes now live in the tail, so it is recycled, and callers must
                // not reuse it after appending.
                recycle(byteBuffer);
            }
            // With zero bytes needed, this only drops exhausted head buffers and applies the byte
            // order.
            ensureReadable(0);
        }
        return this;
    }

    public void prepend(ByteBuffer byteBuffer) {
        if (byteBuffer.remaining() <= 0) {
            recycle(byteBuffer);
            return;
        }
        int remaining = byteBuffer.remaining();
        int i = this.size;
        if (i >= 0) {
            this.size = i + remaining;
        }
        if (this.buffers.size() <= 0
                || ((ByteBuffer) this.buffers.getFirst()).position() < byteBuffer.remaining()) {
            this.buffers.addFirst(byteBuffer);
            return;
        }
        // Example: the head is at position 50 and 20 bytes are prepended. The position moves to
        // 30, put fills 30 to 49, and reset returns to 30, so the new bytes are read first.
        ByteBuffer byteBuffer2 = (ByteBuffer) this.buffers.getFirst();
        ((Buffer) byteBuffer2).position(byteBuffer2.position() - byteBuffer.remaining());
        ((Buffer) byteBuffer2).mark();
        byteBuffer2.put(byteBuffer);
        ((Buffer) byteBuffer2).reset();
        recycle(byteBuffer);
    }

    public void transferAllTo2(BufferChain bufferChain) {
        transferBytesTo(bufferChain, this.size);
    }

    public void transferBytesTo(BufferChain bufferChain, int i) {
        // Throws if the chain holds fewer than i bytes, and nothing is moved in that case.
        if (this.size < i) {
            throw new IllegalArgumentException(NativeBridge.getString(23519));
        }
        int i2 = 0;
        while (i2 < i) {
            ByteBuffer byteBuffer = (ByteBuffer) this.buffers.remove();
            int remaining = byteBuffer.remaining();
            if (remaining == 0) {
                recycle(byteBuffer);
            } else {
                // Whole buffers move for as long as they fit within the requested count.
                int i3 = i2 + remaining;
                if (i3 <= i) {
                    bufferChain.append3(byteBuffer);
                    i2 = i3;
                } else {
                    // Example: i is 10 and the buffers hold 6 and then 8 bytes. The first moves
                    // whole; 6 + 8 exceeds 10, so 4 bytes are copied into a pooled buffer and 4
                    // stay behind.
                    remaining = i - i2;
                    ByteBuffer obtainBuffer = obtainBuffer(remaining);
                    ((Buffer) obtainBuffer).limit(remaining);
                    byteBuffer.get(obtainBuffer.array(), 0, remaining);
                    bufferChain.append3(obtainBuffer);
                    // The partly read source goes back to the front, so its remaining bytes are
                    // still next in order.
                    this.buffers.addFirst(byteBuffer);
                    break;
                }
            }
        }
        // The size drops by i only after the loop; the target's size already grew through append3.
        this.size -= i;
    }

    public void readBytes(byte[] bArr, int i, int i2) {
        if (this.size < i2) {
            throw new IllegalArgumentException(NativeBridge.getString(23520));
        }
        int left = i2;
        while (left > 0) {
            ByteBuffer byteBuffer = (ByteBuffer) this.buffers.peek();
            int min = Math.min(byteBuffer.remaining(), left);
            // A null array skips i2 bytes instead of copying them.
            if (bArr != null) {
                byteBuffer.get(bArr, i, min);
            } else {
                ((Buffer) byteBuffer).position(byteBuffer.position() + min);
            }
            left -= min;
            i += min;
            // A drained buffer leaves the queue and is offered to the pool.
            if (byteBuffer.remaining() == 0) {
                this.buffers.remove();
                recycle(byteBuffer);
            }
        }
        this.size -= i2;
    }

    public ByteBuffer readAllBuffer() {
        int i = this.size;
        // An empty chain returns the shared EMPTY buffer.
        if (i == 0) {
            return EMPTY;
        }
        // Merging every byte into one head buffer lets a single buffer be returned, which leaves
        // the chain empty.
        ensureReadable(i);
        return removeFirstBuffer();
    }

    public byte[] toByteArray() {
        if (this.buffers.size() == 1) {
            ByteBuffer byteBuffer = (ByteBuffer) this.buffers.peek();
            // On this fast path, a single buffer whose backing array holds exactly the readable
            // bytes is handed over without copying, so the returned array shares storage with that
            // buffer.
            if (byteBuffer.capacity() == this.size && !byteBuffer.isDirect() && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0 && byteBuffer.array().length == this.size) {
                this.size = 0;
                return ((ByteBuffer) this.buffers.remove()).array();
            }
        }
        // Otherwise all bytes are copied into a new array, which consumes the chain.
        byte[] bArr = new byte[this.size];
        readBytes(bArr);
        return bArr;
    }

    public boolean hasReadableBytes() {
        return this.size > 0;
    }

    public BufferChain appendAll(ByteBuffer... byteBufferArr) {
        for (ByteBuffer buffer : byteBufferArr) {
            append3(buffer);
        }
        return this;
    }

    public byte readByte() {
        ByteBuffer ensureReadable = ensureReadable(1);
        byte b = ensureReadable.get();
        this.size--;
        return b;
    }

    public void readBytes(byte[] bArr) {
        readBytes(bArr, 0, bArr.length);
    }

    public ByteBuffer[] drainBuffers() {
        ByteBuffer[] byteBufferArr = new ByteBuffer[this.buffers.size()];
        ByteBuffer[] byteBufferArr2 = (ByteBuffer[]) this.buffers.toArray(byteBufferArr);
        // The buffers go to the caller as queued, without recycling, and the chain forgets them.
        this.buffers.clear();
        this.size = 0;
        return byteBufferArr2;
    }

    // Drops exhausted head buffers and, if needed, merges enough bytes into one head buffer.
    private ByteBuffer ensureReadable(int i) {
        // Throws when fewer than i bytes are readable.
        if (this.size < i) {
            throw new IllegalArgumentException(
                    StringBuilderFactory.createBuilder(NativeBridge.getString(23517))
                            .append(this.size)
                            .append(NativeBridge.getString(23518))
                            .append(i)
                            .toString());
        }
        ByteBuffer byteBuffer;
        while (true) {
            byteBuffer = (ByteBuffer) this.buffers.peek();
            // Exhausted head buffers are recycled until one with data remains or the queue is
            // empty.
            if (byteBuffer == null || byteBuffer.hasRemaining()) {
                break;
            }
            recycle((ByteBuffer) this.buffers.remove());
        }
        if (byteBuffer == null) {
            // An empty queue yields the shared EMPTY buffer.
            return EMPTY;
        }
        // Example: 4 bytes are needed, the head has 1 and the next buffer has 10. One byte and
        // then 3 are copied into a 4-byte merged head, and the 7 left over stay queued right
        // behind it.
        if (byteBuffer.remaining() < i) {
            int i2 = 0;
            ByteBuffer obtainBuffer = obtainBuffer(i);
            ((Buffer) obtainBuffer).limit(i);
            byte[] array = obtainBuffer.array();
            ByteBuffer byteBuffer2 = null;
            while (i2 < i) {
                byteBuffer2 = (ByteBuffer) this.buffers.remove();
                int min = Math.min(i - i2, byteBuffer2.remaining());
                byteBuffer2.get(array, i2, min);
                i2 += min;
                if (byteBuffer2.remaining() == 0) {
                    recycle(byteBuffer2);
                    byteBuffer2 = null;
                }
            }
            // A partly used source buffer is put back before the merged one, which keeps the bytes
            // in order.
            if (byteBuffer2 != null && byteBuffer2.remaining() > 0) {
                this.buffers.addFirst(byteBuffer2);
            }
            this.buffers.addFirst(obtainBuffer);
            byteBuffer = obtainBuffer;
        }
        // The chain's byte order is set on the head buffer so that multi-byte reads follow it.
        return byteBuffer.order(this.order);
    }

    public char readChar() {
        ByteBuffer ensureReadable = ensureReadable(1);
        // One byte is widened to a char with sign extension, so byte 0x80 becomes U+FF80; no
        // character decoding takes place.
        char b = (char) ensureReadable.get();
        this.size--;
        return b;
    }

    public int readInt() {
        ByteBuffer ensureReadable = ensureReadable(4);
        // Four bytes are read in the chain's order; with BIG_ENDIAN, the bytes 00 00 01 02 give
        // 258.
        int i = ensureReadable.getInt();
        this.size -= 4;
        return i;
    }

    public short readShort() {
        ByteBuffer ensureReadable = ensureReadable(2);
        short s = ensureReadable.getShort();
        this.size -= 2;
        return s;
    }

    public BufferChain setOrder(ByteOrder byteOrder) {
        this.order = byteOrder;
        return this;
    }

    public void clear() {
        // Every queued buffer is offered to the pool before the size resets.
        while (this.buffers.size() > 0) {
            recycle((ByteBuffer) this.buffers.remove());
        }
        this.size = 0;
    }

    public int size() {
        return this.size;
    }

    public ByteBuffer removeFirstBuffer() {
        // Throws NoSuchElementException when the queue is empty; the buffer's remaining bytes
        // leave the size and the caller owns the buffer.
        ByteBuffer byteBuffer = (ByteBuffer) this.buffers.remove();
        this.size -= byteBuffer.remaining();
        return byteBuffer;
    }

    public int bufferCount() {
        return this.buffers.size();
    }
}
