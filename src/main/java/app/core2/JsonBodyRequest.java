package app.core2;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

/** A request of TlsRequestFactory with a JSON body, answered with the body as a string. */
public class JsonBodyRequest extends JsonRequest<String> {
    public JsonBodyRequest(TlsRequestFactory factory, int method, String url, Response.Listener<String> listener,
                           Response.ErrorListener errorListener, String requestBody) {
        super(method, url, requestBody, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String body;
        try {
            // The charset comes from the Content-Type header and falls back to utf-8 when the
            // header names none.
            body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            // A charset the platform does not support falls back to the platform default charset.
            body = new String(response.data);
        }
        // The response's cache headers set the cache entry stored with the body.
        return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
    }
}
