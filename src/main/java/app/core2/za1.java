package app.core2;

/** za1. */
public class za1 {
    public za1() {
    }
}
