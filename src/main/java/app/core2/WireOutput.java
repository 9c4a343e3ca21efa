package app.core2;

/** WireOutput. */
public class WireOutput {
    public WireOutput() {
    }
}
