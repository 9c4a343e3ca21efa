/*
 * Identity Transformer exposed as one shared instance.
 */
package app.core2;

public final class NoOpTransformer implements Transformer {
    /**
     * The private constructor keeps this the only instance.
     */
    public static final Transformer instance = new NoOpTransformer();

    private NoOpTransformer() {
    }

    /** Returns the value unchanged. */
    @Override
    public Object transform(Object value) {
        return value;
    }
}
