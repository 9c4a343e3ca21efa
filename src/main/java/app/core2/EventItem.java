package app.core2;

/** One logged event of a batch: the LogEvent it carries. */
public final class EventItem {
    private final LogEvent event;

    /**
     * The event is stored as given and may be null.
     */
    public EventItem(LogEvent event) {
        this.event = event;
    }

    public LogEvent getEvent() {
        return event;
    }
}
