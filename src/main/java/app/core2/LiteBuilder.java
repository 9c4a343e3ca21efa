package app.core2;

/** A builder of a GeneratedMessage4 message. */
public interface LiteBuilder {
}
