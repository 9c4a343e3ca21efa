package app.core2;

/** StreamFieldWriter. */
public class StreamFieldWriter {
    public StreamFieldWriter() {
    }
}
