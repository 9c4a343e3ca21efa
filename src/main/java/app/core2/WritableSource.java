package app.core2;

/** WritableSource. */
public class WritableSource {
    public WritableSource() {
    }
}
