package app.core2;

/** One property of a {@link Measurable} value (ScaleFactor). */
public interface ScaleFactor {
}
