package app.core2;

import java.util.List;
import java.util.Map;

/** A received HTTP response: status, body and headers. */
public class HttpResult {
    public final int statusCode;
    public final byte[] body;
    public final Map<String, String> headers;
    public final List<?> headerList;

    /**
     * The references are stored as given; body and headers are shared with the caller, not copied.
     */
    public HttpResult(int statusCode, byte[] body, Map<String, String> headers, List<?> headerList) {
        this.statusCode = statusCode;
        this.body = body;
        this.headers = headers;
        this.headerList = headerList;
    }
}
