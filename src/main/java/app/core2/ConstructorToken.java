package app.core2;

/** ConstructorToken. */
public class ConstructorToken {
    public ConstructorToken() {
    }
}
