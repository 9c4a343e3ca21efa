package app.core2;

/** The log of input image timings. */
public interface ImageEvent {
    /**
     * The priority travels with each event; nothing here filters by it.
     */
    void log(TimingEvent event, EventPriority priority);
}
