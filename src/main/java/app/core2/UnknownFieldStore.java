package app.core2;

/** UnknownFieldStore. */
public class UnknownFieldStore {
    public UnknownFieldStore() {
    }
}
