package app.core2;

import kotlin.coroutines.Continuation;

/**
 * Base of the app's suspending lambdas: Kotlin's own suspend-lambda base under the app's name,
 * whose step function the lambdas implement as {@link #i(Object)}.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {

    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public SuspendLambda(int arity) {
        super(arity);
    }

    /** Runs the lambda from its current state with the result of the last suspension. */
    public abstract Object i(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        // Kotlin resumes the lambda through invokeSuspend; routing it here makes i the step that
        // every subclass implements.
        return i(result);
    }
}
