/*
 * Receives a result together with its event context and options in one call.
 */
package app.core2;

public interface ResultConsumer {
    void onResult(EventContext context, ResultData data, ResultOptions options);
}
