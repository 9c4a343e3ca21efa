package app.core2;

/** The default component that {@link DefaultFactory2} provides; it carries no state. */
public final class DefaultComponent {
}
