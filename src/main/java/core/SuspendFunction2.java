package core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/** A suspending block run in a coroutine scope. */
public interface SuspendFunction2 extends kotlin.jvm.functions.Function2<CoroutineScope, Continuation<? super Unit>, Object> {
}
