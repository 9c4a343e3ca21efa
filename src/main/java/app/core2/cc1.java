package app.core2;

/** cc1. */
public class cc1 {
    public cc1() {
    }
}
