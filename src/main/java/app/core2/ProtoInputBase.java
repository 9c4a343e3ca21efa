package app.core2;

/** ProtoInputBase. */
public class ProtoInputBase {
    public ProtoInputBase() {
    }
}
