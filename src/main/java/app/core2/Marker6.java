package app.core2;

/** Marker6. */
public class Marker6 {
    public Marker6() {
    }
}
