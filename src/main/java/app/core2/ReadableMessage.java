package app.core2;

/** A message whose contents can be read. */
public interface ReadableMessage {
}
