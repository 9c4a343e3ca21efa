package app.core2;

/** CopierMarker. */
public class CopierMarker {
    public CopierMarker() {
    }
}
