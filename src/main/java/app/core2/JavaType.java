package app.core2;

/** JavaType. */
public class JavaType {
    public JavaType() {
    }
}
