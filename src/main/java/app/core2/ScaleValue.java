package app.core2;

/** One property of a {@link Measurable} value (ScaleValue). */
public interface ScaleValue {
}
