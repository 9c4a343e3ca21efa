package app.core2;

/** EncoderContext. */
public class EncoderContext {
    public EncoderContext() {
    }
}
