package app.core2;

/** FieldSink. */
public class FieldSink {
    public FieldSink() {
    }
}
