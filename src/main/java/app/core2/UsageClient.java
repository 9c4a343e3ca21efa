package app.core2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/** Builds the usage report request: the endpoint and the form-encoded parameters. */
public final class UsageClient {
    private final String endpoint;
    /**
     * TreeMap keeps keys sorted, so the same parameters always give the same body in key order.
     */
    private Map<String, String> params = new TreeMap<>();

    private UsageClient(String endpoint) {
        this.endpoint = endpoint;
    }

    public static UsageClient create(String endpoint) {
        return new UsageClient(endpoint);
    }

    /** Starts a new request. */
    public void prepare() {
        // Discards every parameter of the previous request.
        params = new TreeMap<>();
    }

    public void setParams(Map<String, String> params) {
        // Copied, so later changes to the caller's map do not alter the request; a null key makes
        // TreeMap throw NullPointerException.
        this.params = new TreeMap<>(params);
    }

    public UsageRequest build() throws UnsupportedEncodingException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            // A null value is sent empty, and URLEncoder turns spaces into '+'. For example, {a="x
            // y", b=null} gives "a=x+y&b=".
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        return new UsageRequest(endpoint, body.toString());
    }

    /** A built request: where to post and what. */
    public static final class UsageRequest {
        public final String endpoint;
        public final String body;

        UsageRequest(String endpoint, String body) {
            this.endpoint = endpoint;
            this.body = body;
        }
    }
}
