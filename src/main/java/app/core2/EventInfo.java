package app.core2;

/** EventInfo. */
public interface EventInfo {

}
