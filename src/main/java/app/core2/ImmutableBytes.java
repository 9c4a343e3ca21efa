package app.core2;

/** ImmutableBytes. */
public class ImmutableBytes {
    public ImmutableBytes() {
    }
}
