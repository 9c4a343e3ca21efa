package app.core2;

public final class NoOpTransformer implements Transformer {
    public static final Transformer instance = new NoOpTransformer();

    private NoOpTransformer() {
    }
}
