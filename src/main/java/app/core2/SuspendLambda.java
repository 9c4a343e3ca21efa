package app.core2;

import kotlin.coroutines.Continuation;

/** Base of the app's suspending lambdas: Kotlin's own suspend-lambda base under the app's name. */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {

    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public SuspendLambda(int arity) {
        super(arity);
    }
}
