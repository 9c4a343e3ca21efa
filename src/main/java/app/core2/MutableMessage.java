package app.core2;

/** A message that can still be changed. */
public interface MutableMessage {
}
