package app.core2;

/** One property of a {@link Measurable} value (Format). */
public interface Format {
}
