package app.core2;

/** Marks the codec of a setting stored as an encoded message. */
public interface MessageDecoder<T> extends TypedMarker<T> {
}
