package app.core2;

/** UnknownFieldData. */
public class UnknownFieldData {
    public UnknownFieldData() {
    }
}
