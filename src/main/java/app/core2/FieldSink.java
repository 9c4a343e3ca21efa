package app.core2;

/** The target an encoder writes the named fields of one value into. */
public interface FieldSink extends ValueWriter {
}
