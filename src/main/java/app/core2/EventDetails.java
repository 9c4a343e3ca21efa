package app.core2;

/** EventDetails. */
public class EventDetails {
    public EventDetails() {
    }
}
