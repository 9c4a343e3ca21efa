package app.core2;

/** Options passed when a {@link ToStringHelper} is created; it keeps none. */
public final class ToStringOptions {
}
