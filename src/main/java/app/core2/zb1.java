package app.core2;

/** zb1. */
public class zb1 {
    public zb1() {
    }
}
