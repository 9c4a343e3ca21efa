package app.core2;

/** ProtoFactory. */
public class ProtoFactory {
    public ProtoFactory() {
    }
}
