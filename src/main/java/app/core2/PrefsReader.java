package app.core2;

/** Reads one stored preference value by key. */
public interface PrefsReader {
    Object getValue(String key);
}
