package app.core2;

/** Options2. */
public class Options2 {
    public Options2() {
    }
}
