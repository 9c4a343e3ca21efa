package app.core2;

/** Holds the {@link ContextComponent} resolved from the component container. */
public final class ContextComponentHolder {
    /**
     * Fixed at construction; the holder never swaps it for another component.
     */
    private final ContextComponent component;

    public ContextComponentHolder(ContextComponent component) {
        this.component = component;
    }

    public ContextComponent getComponent() {
        return component;
    }
}
