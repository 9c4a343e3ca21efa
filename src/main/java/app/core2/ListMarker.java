package app.core2;

/** ListMarker. */
public class ListMarker {
    public ListMarker() {
    }
}
