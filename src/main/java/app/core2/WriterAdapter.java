package app.core2;

/** WriterAdapter. */
public class WriterAdapter {
    public WriterAdapter() {
    }
}
