package app.core2;

/** TimingEvent. */
public class TimingEvent {
    public TimingEvent() {
    }
}
