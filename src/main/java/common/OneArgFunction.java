package common;

/** A function of one argument. */
public interface OneArgFunction<A, R> extends kotlin.jvm.functions.Function1<A, R> {
}
