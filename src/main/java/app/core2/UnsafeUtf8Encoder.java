package app.core2;

/** The Utf8Processor chosen when direct memory access is available; it uses the same array code as SafeUtf8Encoder. */
public final class UnsafeUtf8Encoder extends SafeUtf8Encoder {
}
