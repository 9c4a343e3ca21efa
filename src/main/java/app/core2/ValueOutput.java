package app.core2;

/** ValueOutput. */
public class ValueOutput {
    public ValueOutput() {
    }
}
