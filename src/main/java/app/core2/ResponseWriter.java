package app.core2;

/** ResponseWriter. */
public class ResponseWriter {
    public ResponseWriter() {
    }
}
