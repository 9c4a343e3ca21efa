package app.core2;

/** EventItem. */
public class EventItem {
    public EventItem() {
    }
}
