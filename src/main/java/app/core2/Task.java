package app.core2;

import java.util.concurrent.Executor;

/** An asynchronous operation's result, with listeners and continuations (see {@link TaskImpl}). */
public abstract class Task<TResult> {

    /**
     * The value a successful task completed with.
     */
    public abstract TResult getResult();

    /**
     * The signature lets an exception of the given type be thrown as that type.
     */
    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;

    public abstract Exception getException();

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    /**
     * Chains a continuation that returns a task; continueWith below chains one that returns a
     * value.
     */
    public abstract <TContinuationResult> Task<TContinuationResult> continueWithTask(
            Executor executor, ContinuationFunction<TResult, Task<TContinuationResult>> continuation);

    /**
     * The overloads without an executor leave the listener's thread to the implementation.
     */
    public abstract Task<TResult> addOnSuccessListener(SuccessHandler<? super TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(Executor executor, SuccessHandler<? super TResult> listener);

    /**
     * The listener is run on the given executor.
     */
    public abstract Task<TResult> addOnCompleteListener(Executor executor, ResultProducer<TResult> listener);

    public abstract Task<TResult> addOnFailureListener(FailureHandler listener);

    public abstract Task<TResult> addOnFailureListener(Executor executor, FailureHandler listener);

    public abstract Task<TResult> addOnCanceledListener(Executor executor, CanceledListener listener);

    public abstract <TContinuationResult> Task<TContinuationResult> continueWith(
            Executor executor, ContinuationFunction<TResult, TContinuationResult> continuation);

    public abstract <TContinuationResult> Task<TContinuationResult> onSuccessTask(
            Executor executor, SuccessContinuation<TResult, TContinuationResult> continuation);
}
