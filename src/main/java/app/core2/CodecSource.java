package app.core2;

/** CodecSource. */
public class CodecSource {
    public CodecSource() {
    }
}
