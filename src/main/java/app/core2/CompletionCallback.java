/*
 * Turns a completion signal into a ResponseHandler outcome: a non-null exception goes to
 * onFailure, and a null one triggers onSuccess.
 */
package app.core2;

public class CompletionCallback implements ErrorCallback {

    public final ResponseHandler target;

    public CompletionCallback(AsyncHttpClient asyncHttpClient, ResponseHandler responseHandler) {
        this.target = responseHandler;
    }

    @Override
    public void onComplete(Exception exc) {
        if (exc != null) {
            this.target.onFailure(exc);
        } else {
            this.target.onSuccess();
        }
    }
}
