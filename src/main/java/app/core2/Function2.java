package app.core2;

/** A function of two arguments: the app's name for Kotlin's {@link kotlin.jvm.functions.Function2}. */
public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
