package app.core2;

/** FieldFactory. */
public class FieldFactory {
    public FieldFactory() {
    }
}
