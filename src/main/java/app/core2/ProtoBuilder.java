package app.core2;

/** A builder that extension descriptors merge messages into. */
public interface ProtoBuilder {
}
