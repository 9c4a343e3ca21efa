package app.core2;

/** JavaType2. */
public class JavaType2 {
    public JavaType2() {
    }
}
