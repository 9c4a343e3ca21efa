package common;

/** A suspending function of one argument and its continuation. */
public interface SuspendFunction<P, C, R> extends kotlin.jvm.functions.Function2<P, C, R> {
}
