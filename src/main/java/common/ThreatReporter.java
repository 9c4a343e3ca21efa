package common;

import app.core2.ResponseCallback;
import app.core2.SecurityThreat;

/** Reports a detected security threat to the server; the callback hears the server's answer. */
public interface ThreatReporter {
    void report(SecurityThreat threat, ResponseCallback callback);

    void reportWithDetails(SecurityThreat threat, ResponseCallback callback, Object details);

    /**
     * The score is passed alongside the threat, and details carry any extra data for the server.
     */
    void reportWithScore(SecurityThreat threat, int score, ResponseCallback callback, Object details);
}
