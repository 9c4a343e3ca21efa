/*
 * Names the current and previous protocol version strings and returns each through a static
 * getter.
 */
package app.core2;

public enum ProtocolVersion {
    VERSION("1.10"),
    PREVIOUS_VERSION("1.9");
    
    private final String protocolVersion;

    ProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public static String getCurrentVersion() {
        return VERSION.protocolVersion;
    }

    public static String getPreviousVersion() {
        return PREVIOUS_VERSION.protocolVersion;
    }
}
