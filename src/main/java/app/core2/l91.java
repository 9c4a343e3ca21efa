package app.core2;

/** l91. */
public class l91 {
    public l91() {
    }
}
