package app.core2;

/** sa1. */
public class sa1 {
    public sa1() {
    }
}
