package app.core2;

/** The wire protocols an HTTP connection can speak, with their ALPN/NPN names. */
public enum HttpProtocol {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    SPDY_3("spdy/3.1"),
    HTTP_2("h2");

    private final String protocol;

    HttpProtocol(String protocol) {
        this.protocol = protocol;
    }

    @Override
    public String toString() {
        // Returns the wire name, for example "h2" for HTTP_2, not the constant's name.
        return this.protocol;
    }
}
