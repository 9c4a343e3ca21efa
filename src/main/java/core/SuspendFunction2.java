package core;

/** A suspending block run in a coroutine scope: Kotlin's two-argument function of scope and continuation. */
public interface SuspendFunction2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
