package common;

/** A function of two arguments. */
public interface TwoArgFunction<A, B, R> extends kotlin.jvm.functions.Function2<A, B, R> {
}
