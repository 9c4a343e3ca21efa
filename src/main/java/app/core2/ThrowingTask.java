/*
 * Generic interface over an input type, a result type and a Throwable type, declaring no methods.
 */
package app.core2;

public interface ThrowingTask<TInput, TResult, TException extends Throwable> {


}
