package app.core2;

/** ProtoBuilder. */
public class ProtoBuilder {
    public ProtoBuilder() {
    }
}
