package app.core2;

/** AccessMarker. */
public class AccessMarker {
    public AccessMarker() {
    }
}
