package app.core2;

/** TypeBase. */
public class TypeBase {
    public TypeBase() {
    }
}
