package app.core2;

/** BuilderContext. */
public class BuilderContext {
    public BuilderContext() {
    }
}
