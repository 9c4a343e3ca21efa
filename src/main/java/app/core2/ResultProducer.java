/*
 * Single-method callback contract: an implementation receives a Task of TResult through dispatch.
 */
package app.core2;

public interface ResultProducer<TResult> {
    void dispatch(Task<TResult> task);
}
