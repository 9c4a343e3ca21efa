package app.core2;

/** Holds a request together with its options. */
public class RequestWrapper extends RequestBase {
  public final RequestData request;
  public RequestWrapper(RequestData request, RequestOptions options) {
    super(options);
    this.request = request;
  }
}
