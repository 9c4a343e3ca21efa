package app.core2;

/** MapFieldLite. */
public class MapFieldLite {
    public MapFieldLite() {
    }
}
