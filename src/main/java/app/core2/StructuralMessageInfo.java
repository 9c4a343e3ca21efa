package app.core2;

/** StructuralMessageInfo. */
public class StructuralMessageInfo {
    public StructuralMessageInfo() {
    }
}
