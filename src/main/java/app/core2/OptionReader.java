package app.core2;

/** Reads options from a set of camera options. */
public interface OptionReader extends ImageOptions {
}
