package app.core2;

/** LiteBuilder. */
public class LiteBuilder {
    public LiteBuilder() {
    }
}
