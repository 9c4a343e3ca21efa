package app.core2;

import java.util.Map;

/** A parsed share QR code: its prefix, its action and its parameters. */
public final class QrData {
    private final String prefix;
    private final String action;
    private final Map<String, String> parameters;

    public QrData(String prefix, String action, Map<String, String> parameters) {
        this.prefix = prefix;
        this.action = action;
        // The map is kept by reference, not copied, so later changes by its holder show through
        // getParameters; nulls are accepted.
        this.parameters = parameters;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getAction() {
        return action;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }
}
