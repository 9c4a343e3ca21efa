package app.core2;

/** What a closeable resource supports. */
public interface Capabilities {
}
