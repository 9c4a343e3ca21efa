package app.core2;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/** A GET request of TlsRequestFactory, answered with the raw response body. */
public class PlainRequest extends Request<byte[]> {
    private final Response.Listener<byte[]> listener;

    public PlainRequest(TlsRequestFactory factory, int method, String url, Response.ErrorListener errorListener,
                        Response.Listener<byte[]> listener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // The body bytes are returned unchanged. The response's cache headers decide how Volley
        // caches the response.
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(byte[] response) {
        // Runs on Volley's delivery thread, which by default is the main thread.
        this.listener.onResponse(response);
    }
}
