package app.core2;

/** A configuration whose options can be read. */
public interface ConfigSource extends ImageOptions {
}
