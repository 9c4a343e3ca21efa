package app.core2;

/** The output that a StreamWritable message writes itself to. */
public interface JsonWriter2 {
}
