package app.core2;

/** Base of the request holders: keeps the request's options. */
public abstract class RequestBase {
    public final RequestOptions options;

    protected RequestBase(RequestOptions options) {
        this.options = options;
    }
}
