package app.core2;

/** Request of the SET_PROTOCOL_VERSION handshake step. */
public class ProtocolVersionRequest {
    private final String protocolVersion;

    /**
     * Stored as given; null is not rejected.
     */
    public ProtocolVersionRequest(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public String getProtocolVersion() {
        return this.protocolVersion;
    }
}
