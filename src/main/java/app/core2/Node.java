package app.core2;

/** The builder or parser end of a StreamWritable message. */
public interface Node {
}
