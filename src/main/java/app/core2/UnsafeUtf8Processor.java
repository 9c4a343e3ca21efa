package app.core2;

/** The UTF-8 processor chosen where unsafe array access is available; it uses the same array code. */
public final class UnsafeUtf8Processor extends SafeUtf8Processor {
}
