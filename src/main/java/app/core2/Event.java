package app.core2;

/** Event. */
public interface Event {

}
