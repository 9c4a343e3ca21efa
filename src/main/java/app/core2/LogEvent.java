package app.core2;

/** LogEvent. */
public interface LogEvent {

}
