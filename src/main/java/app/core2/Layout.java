package app.core2;

/** One property of a {@link Measurable} value (Layout). */
public interface Layout {
}
