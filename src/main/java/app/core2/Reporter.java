package app.core2;

/** Receives diagnostic reports; {@link NullReporter} ignores them. */
public interface Reporter {
}
