package app.core2;

/** RawMessageInfoLite. */
public class RawMessageInfoLite {
    public RawMessageInfoLite() {
    }
}
