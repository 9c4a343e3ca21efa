package app.core2;

/** FieldType3. */
public class FieldType3 {
    public FieldType3() {
    }
}
