package app.core2;

/** Overlay look read from a scan intent's theme. */
public class OverlaySettings extends OverlayConfig {

    /**
     * Private, so instances come only from the Builder, which hands the seven colours to the base
     * in this order.
     */
    private OverlaySettings(int accent, int foreground, int secondary, int highlight, int background, int primary,
                            int shadow) {
        super(accent, foreground, secondary, highlight, background, primary, shadow);
    }

    /** Builder that takes each colour of the theme. */
    public static class Builder extends OverlayConfig.Builder {
        /**
         * Each setter returns this so calls can be chained; a colour left unset keeps the base
         * builder's value.
         */
        public Builder setAccent(int accent) {
            this.accent = accent;
            return this;
        }

        public Builder setForeground(int foreground) {
            this.foreground = foreground;
            return this;
        }

        public Builder setSecondary(int secondary) {
            this.secondary = secondary;
            return this;
        }

        public Builder setHighlight(int highlight) {
            this.highlight = highlight;
            return this;
        }

        public Builder setBackground(int background) {
            this.background = background;
            return this;
        }

        public Builder setPrimary(int primary) {
            this.primary = primary;
            return this;
        }

        public Builder setShadow(int shadow) {
            this.shadow = shadow;
            return this;
        }

        @Override
        public OverlaySettings build() {
            // The order must match the constructor's parameters; all seven are plain ints, so a
            // swap still compiles.
            return new OverlaySettings(accent, foreground, secondary, highlight, background, primary, shadow);
        }
    }
}
