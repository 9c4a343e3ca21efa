package app.core2;

/** TypeInfo. */
public class TypeInfo {
    public TypeInfo() {
    }
}
