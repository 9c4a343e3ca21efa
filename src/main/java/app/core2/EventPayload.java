package app.core2;

/** A server event's payload value. */
public class EventPayload {
    private String value;

    /**
     * This leaves value null until setValue is called.
     */
    public EventPayload() {
    }

    public EventPayload(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
