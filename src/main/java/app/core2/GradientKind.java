package app.core2;

/** The shape of a gradient fill. */
public enum GradientKind {
    /**
     * Any value other than LINEAR is drawn as a radial gradient.
     */
    LINEAR, RADIAL
}
