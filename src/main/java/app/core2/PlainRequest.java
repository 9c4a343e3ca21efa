package app.core2;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/** A text request of TlsRequestFactory, answered with the body as a string. */
public class PlainRequest extends StringRequest {
    public PlainRequest(TlsRequestFactory factory, int method, String url, Response.ErrorListener errorListener,
                        Response.Listener<String> listener) {
        super(method, url, listener, errorListener);
    }
}
