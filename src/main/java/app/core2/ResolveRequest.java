package app.core2;

/** A request to resolve a host name to its addresses. */
public final class ResolveRequest {

    private final String host;

    /**
     * Only holds the name; no look-up happens here.
     */
    public ResolveRequest(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }
}
