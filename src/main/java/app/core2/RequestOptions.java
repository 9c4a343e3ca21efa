package app.core2;

/** Plain Glide request options, for the request code of this package. */
public class RequestOptions extends com.bumptech.glide.request.BaseRequestOptions<RequestOptions> {
}
