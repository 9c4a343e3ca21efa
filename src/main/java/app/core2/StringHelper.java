package app.core2;

/** StringHelper. */
public class StringHelper {
    public StringHelper() {
    }
}
