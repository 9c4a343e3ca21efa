package app.core2;

/** Envelope of an HTTPS service reply: status and JSON payload. */
public class ServiceResponse {
    private Outcome status;
    private String payload;

    public Outcome getStatus() {
        return this.status;
    }

    public String getPayload() {
        return this.payload;
    }
}
