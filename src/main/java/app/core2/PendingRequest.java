package app.core2;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

/** One request sent to a remote messenger; its task completes with the answer or an error. */
public abstract class PendingRequest<T> {

    public final int requestId;
    public final int what;
    public final Bundle data;
    public final TaskCompletionSource<T> completion = new TaskCompletionSource<>();

    public PendingRequest(int requestId, int what, Bundle data) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
    }

    /** Turns the answer into the result, calling {@link #finish} or {@link #fail}. */
    public abstract void handleResponse(Bundle bundle);

    /** True when no answer other than an acknowledgement is expected. */
    public abstract boolean isAsync();

    /**
     * Gives the same answer as isAsync. It is final, so subclasses can change it only by
     * overriding isAsync.
     */
    public final boolean isFlagSet() {
        return isAsync();
    }

    public final void finish(T result) {
        // Each request completes once. A second setResult or setException on the same completion
        // source throws.
        completion.setResult(result);
    }

    public final void fail(RequestError error) {
        completion.setException(error);
    }

    /** An answer arrived for this request. */
    public final void succeed(Bundle bundle) {
        // The task completes only if handleResponse calls finish or fail. If it calls neither, the
        // task stays pending.
        handleResponse(bundle);
    }

    @Override
    public String toString() {
        return "Request { what=" + what + " id=" + requestId + " oneWay=" + isAsync() + "}";
    }
}
