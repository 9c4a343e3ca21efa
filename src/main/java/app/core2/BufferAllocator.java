package app.core2;

/** BufferAllocator. */
public class BufferAllocator {
    public BufferAllocator() {
    }
}
