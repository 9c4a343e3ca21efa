package app.core2;

/** PayloadProto. */
public class PayloadProto {
    public PayloadProto() {
    }
}
