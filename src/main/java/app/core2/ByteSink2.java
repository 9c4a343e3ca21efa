package app.core2;

/** A function of one argument: the app's name for Kotlin's {@link kotlin.jvm.functions.Function1}; {@link #write} hands bytes and the like to it. */
public interface ByteSink2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
    /**
     * The function's return value is dropped.
     */
    default void write(P value) {
        invoke(value);
    }
}
