package app.core2;

/** Server push of NOTIFY_MOBILE_FOR_EVENT_UPDATE, naming the event whose state changed. */
public class EventUpdateNotification {
    private String event;

    /**
     * Null when the notification carried no event.
     */
    public String getEvent() {
        return this.event;
    }
}
