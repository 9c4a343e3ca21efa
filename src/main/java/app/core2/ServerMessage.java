package app.core2;

/** Envelope of every message the server sends over the websocket: event name, status and base64 payload. */
public class ServerMessage {
    private String event;
    private Outcome status;
    private String payload;

    public String getEvent() {
        return this.event;
    }

    public Outcome getStatus() {
        return this.status;
    }

    public String getPayload() {
        return this.payload;
    }
}
