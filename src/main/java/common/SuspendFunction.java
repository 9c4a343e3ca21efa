package common;

/**
 * A suspending lambda with a receiver (the coroutine scope) and its continuation, called through
 * Kotlin's two-argument function type; the type arguments name what the two arguments are.
 */
public interface SuspendFunction<P, C, R> extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
