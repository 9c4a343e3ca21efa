package app.core2;

/** Look of the scan overlay: its colours, 0 meaning the default one. */
public class OverlayConfig {
    public final int accent;
    public final int foreground;
    public final int secondary;
    public final int highlight;
    public final int background;
    public final int primary;
    public final int shadow;

    /**
     * Protected: configs come from Builder.build or from subclasses.
     */
    protected OverlayConfig(int accent, int foreground, int secondary, int highlight, int background, int primary,
                            int shadow) {
        this.accent = accent;
        this.foreground = foreground;
        this.secondary = secondary;
        this.highlight = highlight;
        this.background = background;
        this.primary = primary;
        this.shadow = shadow;
    }

    /** Builder with every colour left at the default. */
    public static class Builder {
        /**
         * Fields start at 0, the default colour; no setters are declared here, so only subclasses
         * can change them.
         */
        protected int accent;
        protected int foreground;
        protected int secondary;
        protected int highlight;
        protected int background;
        protected int primary;
        protected int shadow;

        /**
         * Each call makes a new config from the current fields.
         */
        public OverlayConfig build() {
            return new OverlayConfig(accent, foreground, secondary, highlight, background, primary, shadow);
        }
    }
}
