package app.core2;

/** Supplies the toggles of its source. */
public final class FeatureFactory implements Supplier<Toggleable> {

    private final FeatureSource source;

    public FeatureFactory(FeatureSource source) {
        this.source = source;
    }

    @Override
    public Toggleable get() {
        // The same source on every call; no new object is made.
        return source;
    }
}
