package app.core2;

/** Request of HANDLE_SECURITY_EVENT: the detected threat, its score and the detection details. */
public class SecurityEventRequest {
    private final SecurityThreat threat;
    private final Integer score;
    private final String details;

    public SecurityEventRequest(SecurityThreat threat, Integer score, String details) {
        this.threat = threat;
        this.score = score;
        this.details = details;
    }

    public SecurityThreat getThreat() {
        return this.threat;
    }

    public Integer getScore() {
        return this.score;
    }

    public String getDetails() {
        return this.details;
    }
}
