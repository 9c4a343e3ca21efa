package app.core2;

/** UnsafeUtf8Processor. */
public class UnsafeUtf8Processor {
    public UnsafeUtf8Processor() {
    }
}
